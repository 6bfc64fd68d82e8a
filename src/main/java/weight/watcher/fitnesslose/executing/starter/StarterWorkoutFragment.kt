/*
 * Shows a pre-workout countdown by subscribing to StarterViewModel's timerSubject, animating and
 * labelling each value above zero, and asking the activity-scoped TaskExecutionViewModel to move
 * on once the count reaches zero. The timer runs only while the shared execution state is ONGOING;
 * PAUSE or FINISHED stop it and finish the activity. Subscriptions are tied to the view lifecycle,
 * and onStop also halts the timer without resetting the count.
 */
package weight.watcher.fitnesslose.executing.starter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import util.Dimens.dpToPx
import executing.ExecutionStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import weight.watcher.fitnesslose.executing.R
import weight.watcher.fitnesslose.executing.TaskExecutionViewModel
import weight.watcher.fitnesslose.executing.databinding.FragmentStarterWorkoutBinding

class StarterWorkoutFragment : Fragment() {

    companion object {
        fun newInstance() = StarterWorkoutFragment()
    }

    private val viewModel: StarterViewModel by viewModels()
    private val activityViewModel: TaskExecutionViewModel by activityViewModels()
    /**
     * clear() in onDestroyView disposes the subscription but leaves the container usable for the
     * next view.
     */
    private val disposable = CompositeDisposable()
    private var _binding: FragmentStarterWorkoutBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStarterWorkoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposable.clear()
        // The view model outlives the view, so its ticker is stopped here as well as in onStop.
        viewModel.stopTimer()
        _binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        viewModel.stopTimer()
        super.onStop()
    }

    private fun onCountdownTick(ticks: Int) {
        when {
            // Every positive value plays a sound and shows the number, including the initial 5
            // that the subject replays as soon as onViewCreated subscribes.
            ticks > 0 -> {
                activityViewModel.playDing()
                binding.tickLabel.text = ticks.toString()
            }
            ticks <= 0 -> {
                // The call runs in a coroutine tied to the view lifecycle, so it is cancelled if
                // the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    activityViewModel.goNext()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timeLabel.text = getString(R.string.f)
        val countdown = viewModel
            .timerSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ countDownValue ->
                if (countDownValue > 0) {
                    // Resetting alpha and offset restarts the effect from a visible label even if
                    // the previous animation is still running; the label then rises 64 dp and
                    // fades out over one second.
                    binding.tickLabel.alpha = 1f
                    binding.tickLabel.translationY = 0f

                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(
                        ObjectAnimator.ofFloat(
                            binding.tickLabel,
                            "translationY",
                            dpToPx(-64f)
                        ),
                        ObjectAnimator.ofFloat(
                            binding.tickLabel,
                            "alpha",
                            0f
                        )
                    )
                    animatorSet.interpolator = DecelerateInterpolator()
                    animatorSet.duration = TimeUnit.SECONDS.toMillis(1)
                    animatorSet.start()
                }

                // This also runs for zero, which triggers goNext, while the animation above is
                // skipped for that value.
                onCountdownTick(countDownValue)
            }, { _ ->

            })
        disposable.add(countdown)

        // Only ONGOING starts the timer, and because scheduleTimer disposes any earlier ticker, a
        // repeated ONGOING restarts the ticker without running two at once.
        activityViewModel.currentState
            .onEach {
                when (it) {
                    ExecutionStatus.PAUSE -> {
                        viewModel.stopTimer()
                        activity?.finish()
                    }
                    ExecutionStatus.ONGOING -> {
                        viewModel.scheduleTimer()
                    }
                    ExecutionStatus.FINISHED -> {
                        viewModel.stopTimer()
                        activity?.finish()
                    }
                    else -> {

                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
