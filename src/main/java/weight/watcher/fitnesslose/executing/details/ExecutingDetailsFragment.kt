/*
 * Shows one exercise's name, formatted instructions and a video widget, all driven by a view model
 * keyed by an id from the fragment arguments. newInstance stores the id; onViewCreated passes it
 * to the view model, then collects the item and video state flows for the view's lifetime. The
 * play button asks the view model to load the video. The binding exists only between onCreateView
 * and onDestroyView.
 */
package weight.watcher.fitnesslose.executing.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.util.DescriptionFormatter
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import weight.watcher.fitnesslose.executing.databinding.FragmentDetailsExecutingBinding

@AndroidEntryPoint
class ExecutingDetailsFragment : Hilt_ExecutingDetailsFragment() {

    companion object {
        private const val PARAM_ID = ":param:positioning"

        /**
         * Create the fragment through this factory so the id is kept in the arguments and survives
         * fragment recreation.
         */
        fun newInstance(itemId: Long): ExecutingDetailsFragment {
            return ExecutingDetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong(PARAM_ID, itemId)
                }
            }
        }
    }

    private var _binding: FragmentDetailsExecutingBinding? = null

    /**
     * Lazy, so the arguments are read on first use in onViewCreated; getLong yields 0 if the key
     * is missing.
     */
    private val itemId: Long by lazy { requireArguments().getLong(PARAM_ID) }

    private val viewModel: ExecutingDetailsViewModel by viewModels()

    private val disposable = CompositeDisposable()
    /**
     * Throws if used before onCreateView or after onDestroyView, so touch it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private fun setItem(item: ExerciseQueryDto) {
        binding.gymnasticNameLabel.text = item.name
        binding.instructionLabel.text = DescriptionFormatter.formatExerciseDescription(item, requireActivity())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDetailsExecutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposable.dispose()
        // Dropping the binding stops the destroyed view hierarchy from being held while the
        // fragment instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setItemId(itemId)

        // Пропускаем пустое состояние, пока упражнение не загружено
        viewModel.itemState
            .filter { it != null }
            .map { it!! }
            .onEach { setItem(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Подписка на состояние видео
        viewModel.videoState
            .onEach { state -> binding.videoWidget.setNewStatus(state) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.playButton.setOnClickListener {
            // Disabled at once so repeated taps don't send repeated load requests; nothing in this
            // fragment enables it again.
            binding.playButton.isEnabled = false
            viewModel.loadVideo()
        }
    }
}
