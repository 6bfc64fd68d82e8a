/*
 * Shows the rest screen between exercises: it binds the next exercise's name, set ordinal, repeats
 * or time and preview image, runs a countdown through RestExecutionViewModel and moves the workout
 * on when the countdown completes or the user skips. The activity-scoped TaskExecutionViewModel
 * holds the workout position and the ONGOING, PAUSE and FINISHED status. Four collectors on its
 * currentState recolour the ring, pause or resume the video, toggle the control button, and stop
 * or restart the timer. Each rest item from exerciseState triggers bindExercise and then
 * attachExercises, which wires the navigation buttons. Collectors run in the view lifecycle scope,
 * and those added to compositeJob are cancelled before the binding is cleared in onDestroyView.
 */
package weight.watcher.fitnesslose.executing.rest

import android.icu.text.MessageFormat
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import executing.ExecutionStatus
import executing.ExecutorItem
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.util.toVideoLink
import app.workout.media.MediaState
import app.screen.isEdgeToEdge
import app.ui.addJob
import app.ui.createJobTracker
import util.Dimens.dpToPx
import app.ui.setInsetsListener
import weight.watcher.fitnesslose.executing.R
import weight.watcher.fitnesslose.executing.TaskExecutionViewModel
import weight.watcher.fitnesslose.executing.databinding.FragmentRestExecutionBinding
import weight.watcher.fitnesslose.executing.details.ExecutingDetailsFragment
import java.util.UUID

@AndroidEntryPoint
class RestExecutionFragment : Hilt_RestExecutionFragment() {

    /**
     * Activity-scoped, so this fragment reads the same position and status as its host; viewModel
     * below belongs to this fragment and drives the countdown and the video.
     */
    private val activityViewModel by activityViewModels<TaskExecutionViewModel>()
    private val viewModel by viewModels<RestExecutionViewModel>()
    /**
     * Collects the jobs passed to addJob so they can be cancelled together on navigation and in
     * onDestroyView.
     */
    private val compositeJob = createJobTracker()
    private var _binding: FragmentRestExecutionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var trainingIndex: Int = 0

    private var levelIndex: Int = 0

    private var dayIndex: Int = 0

    private var nextExercise: Int = 0

    companion object {

        /**
         * Puts the indices into the arguments bundle, which onCreate reads back; arguments are
         * restored when the fragment is recreated, unlike constructor parameters.
         */
        fun newInstance(workoutIndex: Int, dayIndex: Int, nextExercise: Int) =
            RestExecutionFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PROGRAM, workoutIndex)
                    putInt(ARGUMENT_DAY, dayIndex)
                    putInt(ARGUMENT_EXERCISE, nextExercise)
                }
            }

        private const val ARG_PROGRAM = ":arg:workout"
        private const val ARGUMENT_EXERCISE = ":arg:exercise"
        private const val ARGUMENT_DAY = ":arg:day"
        private const val ARGUMENT_LEVEL = ":arg:level"

        /**
         * Rest length handed to viewModel.setData for every rest item.
         */
        private const val REST_TIME = 15
    }

    private fun attachExercises(current: Int, total: Int) {

        binding.nextButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                nextExerciseClicked()
            }
        }

        // when takes only the first matching branch, so with a single exercise (current 1, total
        // 1) the next button is disabled and previous stays enabled.
        when (current) {

            total -> binding.nextButton.isEnabled = false

            1 -> binding.buttonPrevious.isEnabled = false
        }

        binding.buttonPrevious.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                previousExerciseClicked()
            }
        }
    }

    private fun bindExercise(
        exercise: ExecutorItem.ExecutorRest,
        savedInstanceState: Bundle?
    ) {

        // The timer length is set here, before rescheduleDefaultTimer at the end of this method
        // starts the countdown.
        viewModel.setData(REST_TIME)

        viewModel.loadVideo(
            exercise.dto.toVideoLink(),
            exercise.dto.imageUrl
        )

        val restForText = exercise.repeatFormatted

        // Announcements are skipped when the fragment is rebuilt from saved state, so a rotation
        // does not repeat them.
        if (savedInstanceState == null) {
            activityViewModel.speak(R.string.rest_announcement, "")
        }

        // The still image shows at once; later videoState emissions replace it through the
        // collector in onViewCreated.
        binding.videoWidget.setNewStatus(
            MediaState.Image(
                exercise.dto.imageUrl
            )
        )

        binding.gymnasticNameView.text = activityViewModel.getString(R.string.rest)

        binding.haveRestStaticLabel.text = activityViewModel.getString(R.string.rest)

        binding.nextExerciseNameView.text = exercise.dto.name

        if (savedInstanceState == null) {
            activityViewModel.speak(R.string.next_exercise_announcement, "${exercise.dto.name}\n${restForText}")
        }

        binding.skipButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.cancel()
                activityViewModel.goNext()
            }
        }

        binding.buttonReadInstructions.setOnClickListener {
            // Opening the instructions sheet also pauses the workout through forcePause.
            ExecutingDetailsFragment.newInstance(exercise.dto.entity.id.toLong())
                .show(childFragmentManager, UUID.randomUUID().toString())
            activityViewModel.forcePause()
        }

        // exercise.set is zero-based, so set 0 is formatted as the ordinal of 1 in the activity
        // locale, for example 1st in English; the ICU formatter needs API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val message = MessageFormat("{0,ordinal}", activityViewModel.locale)
            val setString = message.format(arrayOf(exercise.set + 1))
            binding.setView.text = setString
        } else {
            // On older versions the java.text formatter is tried instead; any exception is
            // swallowed and the set label is left unchanged.
            try {
                val message =
                    java.text.MessageFormat("{0,ordinal}", activityViewModel.locale)
                val setString = message.format(arrayOf(exercise.set + 1))
                binding.setView.text = setString
            } catch (ignored: Exception) {

            }
        }

        // Timed exercises show their time instead of a repeat count, with the matching label.
        if (!exercise.isTiming) {
            binding.repeatsView.text = exercise.repeats.toString()
            binding.repeatsStaticLabel.text = activityViewModel.getString(R.string.repeats_label)
        } else {
            binding.repeatsStaticLabel.text = activityViewModel.getString(R.string.time_label)
            binding.repeatsView.text = exercise.time.toString()
        }

        rescheduleDefaultTimer()
    }

    private suspend fun nextExerciseClicked() {
        // Tracked collectors are cancelled first, so this view stops reacting to timer and state
        // updates before the position changes; the timer and queued sounds are stopped as well.
        compositeJob.cancelAll()
        viewModel.cancel()
        activityViewModel.removeSounds()
        activityViewModel.goNext()
    }

    private suspend fun previousExerciseClicked() {

        val ex = activityViewModel.currentExercise

        // Going back is ignored at the first exercise, before the timer is cancelled.
        if (ex <= 0) {
            return
        }

        compositeJob.cancelAll()
        viewModel.cancel()

        activityViewModel.removeSounds()
        activityViewModel.goPrevious()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

            // getInt returns 0 for a missing key, so a fragment created without newInstance starts
            // at index 0.
            trainingIndex = it.getInt(ARG_PROGRAM)

            levelIndex = it.getInt(ARGUMENT_LEVEL)

            dayIndex = it.getInt(ARGUMENT_DAY)

            nextExercise = it.getInt(ARGUMENT_EXERCISE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRestExecutionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Tracked collectors are cancelled before _binding is cleared, so none of them can reach
        // the null binding.
        compositeJob.cancelAll()
        _binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Stops the countdown whenever the fragment leaves the screen.
        viewModel.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonControl.setOnClickListener {
            activityViewModel.swapState()
        }

        // Both rings share a 4 dp width; the secondary ring gets the track color and the primary
        // ring the progress color.
        binding.progressIndicator.mPrimaryBorderWidth = dpToPx(4f)

        val secondaryColor = requireContext().let {
            ContextCompat.getColor(it, R.color.progress_ring)
        }

        val primaryColor = requireContext().let {
            ContextCompat.getColor(it, R.color.progress_track)
        }

        val pausedColor = requireContext().let {
            ContextCompat.getColor(it, R.color.progress_paused)
        }

        binding.progressIndicator.mSecondaryBorderWidth =
            binding.progressIndicator.mPrimaryBorderWidth

        binding.shadowIndicator.shadowBlurColor = secondaryColor

        binding.progressIndicator.mSecondaryBorderColor = primaryColor

        binding.progressIndicator.mPrimaryBorderColor = secondaryColor

        // A 0 to 10000 scale gives the ring fine steps, and secondaryProgress at the maximum draws
        // the full track behind the primary progress.
        binding.progressIndicator.max = 10000
        binding.progressIndicator.progress = 0
        binding.progressIndicator.secondaryProgress = 10000

        // Content is drawn under the status bar, so push the titles below it
        if (isEdgeToEdge(requireActivity() as AppCompatActivity)) {
            binding.gymnasticNameView.setInsetsListener { _, insets, _ ->
                binding.gymnasticNameView.updatePadding(top = insets.systemWindowInsetTop)
                binding.nextExerciseNameView.updatePadding(top = insets.systemWindowInsetTop)
                insets
            }
        }

        compositeJob.addJob(
            activityViewModel.currentState.onEach { state ->

                when (state) {
                    ExecutionStatus.ONGOING -> {
                        // ONGOING animates to the ring color; PAUSE animates to the paused color.
                        binding.shadowIndicator.animateBlurColor(secondaryColor)
                        binding.progressIndicator.setAnimated(secondaryColor)
                    }

                    ExecutionStatus.PAUSE -> {
                        binding.shadowIndicator.animateBlurColor(pausedColor)
                        binding.progressIndicator.setAnimated(pausedColor)
                    }

                    else -> Unit
                }
            }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )

        // Keeps video playback in step with the workout status; FINISHED releases the player.
        activityViewModel.currentState.onEach { state ->

            when (state) {

                ExecutionStatus.ONGOING -> {
                    viewModel.resumePlayer()
                }

                ExecutionStatus.PAUSE -> {
                    viewModel.pausePlayer()
                }

                ExecutionStatus.FINISHED -> {
                    binding.videoWidget.releasePlayer()
                }

                else -> Unit
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        compositeJob.addJob(
            activityViewModel.currentState.onEach { state ->

                when (state) {

                    // The control button is clickable only while paused, when a tap calls
                    // swapState.
                    ExecutionStatus.ONGOING -> {
                        binding.buttonControl.isActivated = false
                        binding.buttonControl.isClickable = false
                    }

                    ExecutionStatus.PAUSE -> {
                        binding.buttonControl.isActivated = true
                        binding.buttonControl.isClickable = true
                    }

                    else -> Unit
                }
            }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )

        activityViewModel.currentState.onEach { state ->

            when (state) {

                // Returning to ONGOING starts the timer again through viewModel.start, while pause
                // and finish stop it.
                ExecutionStatus.ONGOING -> {
                    rescheduleDefaultTimer()
                }

                ExecutionStatus.PAUSE -> {
                    viewModel.cancel()
                }

                ExecutionStatus.FINISHED -> {
                    viewModel.cancel()
                }

                else -> Unit
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        compositeJob.addJob(
            viewModel.videoState.onEach { state ->
                binding.videoWidget.setNewStatus(state)
            }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )

        // time / 1000 gives whole seconds, and repeats are dropped so each second updates the
        // label once. Example: 4999 and 4001 both map to 4 and give a single ding. Seconds 5 down
        // to 1 each ding, 0 is shown without a sound, and negative values are not shown.
        compositeJob.addJob(
            viewModel.timeSubject.map { time ->
                time / 1000
            }.distinctUntilChanged()
                .onEach { time ->
                    when (time) {
                        5, 4, 3, 2, 1 -> activityViewModel.playDing()
                    }

                    if (time >= 0) {
                        binding.timeLabel.text = time.toString()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        )

        // Fraction of the rest already elapsed, scaled to the ring's 10000 maximum. Example:
        // initialMaxTime 15000 and time 6000 give 9000 / 15000 = 0.6, so progress is 6000.
        compositeJob.addJob(
            viewModel.timeSubject.onEach { time ->

                val progress = (viewModel.initialMaxTime.toFloat() - time) /
                        viewModel.initialMaxTime.toFloat()

                binding.progressIndicator.progress = (progress * 10000F).toInt()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        )

        // When the countdown completes, the timer is stopped and the workout advances, as with the
        // skip button.
        viewModel.completionState.onEach {
            viewModel.cancel()
            activityViewModel.goNext()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only rest items are handled; each emission rebinds the screen and rewires the navigation
        // buttons.
        compositeJob.addJob(
            activityViewModel.exerciseState
                .filterIsInstance<ExecutorItem.ExecutorRest>()
                .onEach { executorExercise ->
                    bindExercise(executorExercise, savedInstanceState)

                    val totalExercise = activityViewModel.getTotalExercises()
                    val currentExercise = activityViewModel.currentExercise

                    // A current position of 0 is passed as 1 and a total of 0 as 1. Example:
                    // currentExercise 0 with 8 exercises passes (1, 8), which disables the
                    // previous button.
                    attachExercises(
                        if (currentExercise == 0) currentExercise + 1 else currentExercise,
                        if (totalExercise == 0) totalExercise + 1 else totalExercise
                    )
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )
    }

    /**
     * Called after binding an item and whenever the status returns to ONGOING.
     */
    private fun rescheduleDefaultTimer() {
        viewModel.start()
    }
}
