/*
 * A bottom sheet that shows one workout with editable set and repeat counts and an optional video.
 * newInstance stores the ids in the arguments. onViewCreated passes the workout id to the view
 * model and collects two flows in the view's lifecycle scope: dataState redraws the labels and
 * rebinds the buttons through setItem, and videoState updates the video widget. The play button
 * fades itself out and asks the view model for the video. The anims list is shared between that
 * click handler and onDestroyView, which cancels the animations before the binding is released.
 */
package weight.watcher.fitnesslose.customized.details

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.util.DescriptionFormatter
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.lannera.trainer.fit.db.captug.entities.RepeatsType
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import weight.watcher.fitnesslose.customized.R
import weight.watcher.fitnesslose.customized.databinding.FragmentPreviewDetailsBinding

@AndroidEntryPoint
class PreviewDetailsFragment : Hilt_PreviewDetailsFragment() {

    companion object {
        private const val ARG_WORKOUT_ID = ":arg:old:id"
        private const val ARG_PROGRAM = ":arg:program"
        private const val ARG_DAY = ":arg:day"

        /**
         * Of the three values packed here, onViewCreated reads back only ARG_WORKOUT_ID.
         */
        fun newInstance(workoutId: Int, day: Int, program: Long): BottomSheetDialogFragment {
            return PreviewDetailsFragment().apply {
                arguments = Bundle()
                    .apply {
                        putLong(ARG_PROGRAM, program)
                        putInt(ARG_DAY, day)
                        putInt(ARG_WORKOUT_ID, workoutId)
                    }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding's !! throws if it is read
     * outside that window.
     */
    private var _binding: FragmentPreviewDetailsBinding? = null
    private val viewModel by viewModels<PreviewDetailsViewModel>()
    private val binding get() = _binding!!
    private val anims = mutableListOf<ViewPropertyAnimator>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPreviewDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling a running animation fires the listener's onAnimationEnd, which touches
        // binding, so this must run before _binding is set to null.
        anims.forEach { it.cancel() }
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.initialize(requireArguments().getInt(ARG_WORKOUT_ID))

        // Collecting in viewLifecycleOwner's scope stops when the view is destroyed, so setItem
        // never runs after binding is cleared. Exceptions are only logged, so a bad item does not
        // end the collection.
        viewModel.dataState.onEach {
            try {
                setItem(it)
            } catch (e: Exception) {
                Log.d("TAG", e.toString())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.videoState.onEach {
            try {
                binding.tftVideoWidget.setNewStatus(it)
            } catch (e: Exception) {
                Log.d("TAG", e.toString())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.playButton.setOnClickListener {
            // Fades out over 300 ms and then hides the button. loadVideo below is called at once,
            // without waiting for the fade.
            binding.playButton.animate()
                .setDuration(300)
                .alpha(0f)
                .setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.playButton.visibility = View.GONE
                        }
                    }
                )
                .apply { anims.add(this) }
                .start()
            viewModel.loadVideo()
        }
    }

    /**
     * Runs on every dataState emission, so each call replaces the four click listeners with ones
     * that capture the newest dto.
     */
    private fun setItem(dto: WorkoutDto) {
        with(binding) {
            gymnasticNameLabel.setText(dto.name)
            instructionLabel.setText(
                DescriptionFormatter.formatWorkoutDescription(dto, requireContext())
            )

            // Rewrites the label's current text in lower case. Repeating this on later emissions
            // changes nothing more.
            setsLabelView.setText(
                setsLabelView
                    .text
                    .toString()
                    .lowercase(Locale.getDefault())
            )
            // Never shows fewer than one set, e.g. sets = 0 is displayed as "1".
            setsView.setText("%d".format(max(dto.workout.repeats.sets, 1)))
            // Shows the larger bound of the range, e.g. from = 8 and to = 12 displays "12".
            repeatsView.setText("%d".format(max(dto.workout.repeats.from, dto.workout.repeats.to)))
            // HOLDING and TIME counts are measured in seconds, so they get the seconds unit; every
            // other type gets the repeats unit.
            when (dto.workout.repeats.repeatType) {
                RepeatsType.HOLDING, RepeatsType.TIME ->
                    shortTypeView.setText(
                        getString(R.string.label_short_sec).lowercase(Locale.getDefault())
                    )
                else ->
                    shortTypeView.setText(
                        getString(R.string.label_short_repeats).lowercase(Locale.getDefault())
                    )
            }

            // Each button passes a delta of -1 or +1 for the dto captured above. The suspend call
            // is launched in the view's scope, so it is cancelled if the view is destroyed.
            decSetsButton.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.addSets(dto, -1)
                }
            }
            incSetsButton.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.addSets(dto, 1)
                }
            }
            addRepeatButton.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.addRepeat(
                        dto, 1
                    )
                }
            }
            decRepeatButton.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.addRepeat(
                        dto, -1
                    )
                }
            }
        }
    }
}
