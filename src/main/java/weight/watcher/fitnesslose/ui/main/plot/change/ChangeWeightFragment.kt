/*
 * Lets the user pick a whole-number weight for a given date and saves it. The date travels as
 * milliseconds in the arguments and is read in onCreate. The picker is configured in setupView
 * each time the view model publishes the measurement system and the latest weight. Done converts
 * the value back to kilograms when needed, saves it and dismisses on success. Subscriptions are
 * created in onViewCreated and disposed in onDestroyView.
 */
package weight.watcher.fitnesslose.ui.main.plot.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import app.profile.MetricsSystem
import app.core.WeightUnits.kgToPounds
import app.core.WeightUnits.poundsToKg
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import weight.watcher.fitnesslose.databinding.FragmentChangeWeightBinding

@AndroidEntryPoint
class ChangeWeightFragment : Hilt_ChangeWeightFragment() {

    companion object {
        /**
         * Storing the date as a long in the arguments lets it survive the fragment being recreated
         * by the system.
         */
        fun newInstance(date: Calendar): ChangeWeightFragment {
            val fragment = ChangeWeightFragment()
            val args = Bundle()
            args.putLong(ARG_DATE, date.timeInMillis)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_DATE = ":arg:date"
    }

    private var _binding: FragmentChangeWeightBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<ChangeWeightViewModel>()
    private var disposable = CompositeDisposable()
    private val datePassed = Calendar.getInstance()

    private fun setupView(data: Pair<MetricsSystem, Int>) {
        with(binding) {
            val measurementSystem = data.first
            val userWeight = data.second
            // The decimal picker and the divider are hidden, so only whole numbers are entered.
            // The ranges are 20 to 250 for imperial and 0 to 150 for metric.
            floatPickerView.maxValue = 9
            pickerPrimaryView.maxValue =
                if (measurementSystem == MetricsSystem.IMPERIAL) 250 else 150
            floatPickerView.isVisible = false
            dividerLabel.isVisible = false
            if (measurementSystem == MetricsSystem.IMPERIAL) {
                // The bounds are set before the value, so the weight is checked against the right
                // range. An imperial weight is first converted from kilograms.
                pickerPrimaryView.minValue = 20
                pickerPrimaryView.value = kgToPounds(userWeight)
            } else {
                pickerPrimaryView.minValue = 0
                pickerPrimaryView.value = userWeight
            }
            // Posted, so requestLayout runs on a later pass of the main loop, after these property
            // changes.
            pickerPrimaryView.post {
                pickerPrimaryView.requestLayout()
            }
            doneButton.setOnClickListener {
                // Each click adds a new subscription. Weights are stored in kilograms, so pounds
                // are converted back; a metric value of 72 is saved as 72.
                disposable +=
                    viewModel.insert(
                        weight = if (MetricsSystem.IMPERIAL == measurementSystem) {
                            poundsToKg(pickerPrimaryView.value)
                        } else {
                            pickerPrimaryView.value
                        },
                        date = datePassed
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            this@ChangeWeightFragment.dismiss()
                        }, {})
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the current time if no date was passed.
        datePassed.timeInMillis = requireArguments().getLong(ARG_DATE, Calendar.getInstance().timeInMillis)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangeWeightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Disposing before the binding is cleared stops callbacks that would touch a released
        // view.
        disposable.dispose()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new CompositeDisposable for each view, because onDestroyView disposes the previous one.
        disposable = CompositeDisposable()
        disposable +=
            viewModel.metricsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::setupView)
    }
}
