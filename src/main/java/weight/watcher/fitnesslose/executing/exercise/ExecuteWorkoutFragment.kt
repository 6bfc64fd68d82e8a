/*
 * Runs the screen for one exercise inside a workout and keeps its view in step with two
 * ViewModels. The activity-scoped TaskExecutionViewModel holds the execution status and the
 * current exercise, and handles moving between exercises. The fragment-scoped ExecuteViewModel
 * holds the countdown timer, the video state and the completion signal. Each ExecutorData emission
 * loads that exercise's time and video and fills the labels. Most view-scoped collectors are
 * registered in compositeJob, and the next, previous and finish paths cancel them all before the
 * activity moves to another exercise. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package weight.watcher.fitnesslose.executing.exercise

import android.icu.text.MessageFormat
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.screen.isEdgeToEdge
import app.ui.addJob
import app.ui.applySpanToMatch
import app.ui.createJobTracker
import util.Dimens.dpToPx
import app.ui.setInsetsListener
import app.util.toVideoLink
import com.elrono.show.repository.util.CustomTypefaceSpan
import executing.ExecutionStatus
import executing.ExecutorItem.ExecutorData
import executing.ExecutorItem.ExecutorEmpty
import executing.ExecutorItem.ExecutorRest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import weight.watcher.fitnesslose.executing.R
import weight.watcher.fitnesslose.executing.TaskExecutionViewModel
import weight.watcher.fitnesslose.executing.databinding.FragmentExecuteBinding
import weight.watcher.fitnesslose.executing.details.ExecutingDetailsFragment

/**
 * Фрагмент который рисует информацию об упражнении
 *
 * */

class ExecuteWorkoutFragment : Hilt_ExecuteWorkoutFragment() {

    /**
     * Tracks the jobs of collectors registered through addJob. cancelAll is called on it before
     * leaving an exercise, so that exercise's timing and status collectors stop writing into the
     * view.
     */
    private val compositeJob = createJobTracker()

    // viewBinding приватизирует мутацию от вне
    private var _binding: FragmentExecuteBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Every collector is launched in
     * viewLifecycleOwner.lifecycleScope, so none of them outlives the view that this getter
     * returns.
     */
    internal val binding get() = _binding!!

    // Индекс программы
    private var trainingIndex: Int = 0

    // Индекс дня в программе
    private var dayIndex: Int = 0

    /**
     * Shared with the hosting activity. It is the source of the ONGOING, PAUSE and FINISHED
     * status, of the current exercise index and of the goNext and goPrevious navigation.
     */
    internal val activityViewModel by activityViewModels<TaskExecutionViewModel>()

    /**
     *    Локальная ViewModel упражнения: таймер, видео и отметка о выполнении.
     *
     *    @see ExecuteViewModel.completionState
     */

    private val viewModel by viewModels<ExecuteViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Клоним INT из Arguments в Fragment
        arguments?.let {

            // Bundle.getInt returns 0 for a missing key, so both indices default to 0 when the
            // fragment is built without newInstance.
            trainingIndex = it.getInt(ARG_PROGRAM)
            dayIndex = it.getInt(ARGUMENT_DAY)

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentExecuteBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            // dpToPx converts the ring stroke to pixels. The secondary ring copies this width
            // below, so this assignment must come first.
            progressIndicator.mPrimaryBorderWidth = dpToPx(4f)
        }

        val primaryColor = ContextCompat.getColor(

            requireContext(),

            R.color.d
        )

        val secondaryColor = ContextCompat.getColor(

            requireContext(),

            R.color.e
        )

        val pausedColor = ContextCompat.getColor(

            requireContext(),

            R.color.b
        )

        val progressRing = binding.progressIndicator

        progressRing.mSecondaryBorderWidth = progressRing.mPrimaryBorderWidth

        val shadowRing = binding.shadowIndicator

        shadowRing.shadowBlurColor = primaryColor

        progressRing.mSecondaryBorderColor = secondaryColor

        progressRing.mPrimaryBorderColor = primaryColor

        // The ring works on a 0..10000 scale. Secondary progress at 10000 draws the full
        // background track, and the timing collector moves the primary progress across it.
        progressRing.max = 10000

        progressRing.progress = 0

        progressRing.secondaryProgress = 10000

        // In edge-to-edge mode, the top system inset is added as top padding to both name views so
        // they clear the status bar. The insets are returned unchanged for other listeners.
        if (isEdgeToEdge(requireActivity() as AppCompatActivity)) {

            binding.gymnasticNameView.setInsetsListener { _, windowInsets, _ ->

                with(binding.gymnasticNameView) {

                    setPadding(paddingLeft, windowInsets.systemWindowInsetTop, paddingRight, paddingBottom)

                }

                with(binding.nextExerciseNameView) {

                    setPadding(paddingLeft, windowInsets.systemWindowInsetTop, paddingRight, paddingBottom)

                }

                windowInsets

            }

        }

        binding.buttonControl.setOnClickListener {

            // swapState flips the activity status, and the currentState collectors below react to
            // the new value rather than this click handler.
            setChangeState()

        }

        // This is the first of three separate collectors on currentState. It only recolours the
        // ring and its shadow: primary while ongoing, paused colour while paused. It leaves the
        // colours unchanged for any other status.
        activityViewModel.currentState.onEach {

            when (it) {

                ExecutionStatus.ONGOING -> {

                    binding.shadowIndicator.animateBlurColor(primaryColor)
                    binding.progressIndicator.setAnimated(primaryColor)

                }

                ExecutionStatus.PAUSE -> {

                    shadowRing.animateBlurColor(pausedColor)
                    progressRing.setAnimated(pausedColor)

                }

                else -> {}

            }

        }.launchIn(viewLifecycleOwner.lifecycleScope).also {

            addJob(compositeJob, it)

        }

        /**
         *
         * @see [ExecuteViewModel.videoState]
         *
         * */

        viewModel.videoState.onEach {

            binding.videoWidget.setNewStatus(it)

        }.launchIn(viewLifecycleOwner.lifecycleScope).also {

            addJob(compositeJob, it)

        }

        // Drives the local timer and the player from the shared status. ONGOING resumes the video
        // and starts the countdown, PAUSE pauses both, and FINISHED cancels the timer and releases
        // the player for good.
        activityViewModel.currentState.onEach {

            when (it) {

                ExecutionStatus.ONGOING -> {

                    viewModel.resumePlayer()

                    viewModel.start()

                }

                ExecutionStatus.PAUSE -> {

                    viewModel.pausePlayer()

                    viewModel.cancel()

                }

                ExecutionStatus.FINISHED -> {

                    viewModel.cancel()

                    binding.videoWidget.releasePlayer()

                }

                else -> {}

            }

        }.launchIn(viewLifecycleOwner.lifecycleScope).also {

            addJob(compositeJob, it)

        }

        activityViewModel.currentState.onEach {

            when (it) {

                ExecutionStatus.ONGOING -> {

                    // The control button is activated only while paused, so its drawable state
                    // follows the status rather than the last click.
                    binding.buttonControl.setActivated(false)

                }

                ExecutionStatus.PAUSE -> {

                    binding.buttonControl.setActivated(true)

                }

                else -> {}

            }

        }.launchIn(viewLifecycleOwner.lifecycleScope).also {

            addJob(compositeJob, it)

        }

        // Progress is the share of maxTimeValue no longer covered by the emitted value. For
        // example, with maxTimeValue 30000 and an emitted 12000, progress is (30000 - 12000) /
        // 30000 * 10000 = 6000.
        viewModel.timingState.onEach {

            val timingInSeconds = TimeUnit.MILLISECONDS.toSeconds(it)

            binding.progressIndicator.progress =

                ((viewModel.maxTimeValue.toFloat() - it)
                    / viewModel.maxTimeValue * 10000f).toInt()

            // Negative values still move the ring but leave the seconds label as it was.
            if (timingInSeconds >= 0L) {

                setTimeLabelText(

                    timingInSeconds.toString()

                )
            }

        }.launchIn(viewLifecycleOwner.lifecycleScope).also {

            addJob(compositeJob, it)

        }


        /**
         *
         * Звуковой сигнал на каждой новой секунде от 1 до 5 включительно.
         *
         */

        viewModel.timingState.map { time ->

            time / 1000

        }.distinctUntilChanged().onEach { time ->

            when (time) {

                in 1L until 6L -> {

                    (activityViewModel.playDing())
                }

                else -> {}

            }

        }.launchIn(viewLifecycleOwner.lifecycleScope).also {

            addJob(compositeJob, it)

        }

        // This collector is not added to compositeJob, so cancelAll does not stop it and it lives
        // until the view is destroyed. Every emission runs the full finish path, which saves the
        // exercise and advances.
        viewModel.completionState.onEach {

            exerciseFinishedCompletely()

        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The filter skips rest and empty items, and mapLatest only casts. Each exercise emission
        // runs acceptExercise and then starts a new timing collector. The savedInstanceState
        // passed on is the one captured from onViewCreated for every emission.
        activityViewModel.exerciseState
            .filter { it is ExecutorData }
            .mapLatest { it as ExecutorData }
            .onEach { exercise ->

            acceptExercise(exercise, savedInstanceState)

            // The colour and font are resolved once per exercise and reused on every timer tick of
            // the inner collector.
            val foreground = ContextCompat.getColor(

                requireContext(),

                R.color.f
            )

            val typeface = ResourcesCompat.getFont(

                requireContext(),

                R.font.a
            )

            // The inner collector is registered in compositeJob, so the next, previous and finish
            // paths stop it together with the outer collectors.
            viewModel.timingState.onEach { time ->

                if (exercise.isTiming) {

                    /**
                     *  Для упражнения на время показываем оставшиеся секунды
                     */

                    val left = exercise.time - time / 1000

                    // For example, with exercise.time 40 and an emitted 12000, the label shows 40
                    // - 12 = 28.
                    binding.repeatsView.text = left.toString()

                    binding.repeatsStaticLabel.text = activityViewModel.getString(

                        R.string.t
                    )

                } else {

                    /**
                     *
                     * Корректируем интерфейс пользователю
                     *
                     * */

                    val diff = (time / 1000).toFloat() / exercise.time

                    // diff is the elapsed share of exercise.time. For example, with 10 repeats,
                    // time 40 and 12000 ms elapsed, diff is 0.3 and elapsedRepeats is 3.
                    val elapsedRepeats = (exercise.repeats * diff).roundToInt()

                    // Continuing that example, with 10 repeats and 3 elapsed, currentRepeat is 10
                    // - 3 + 1 = 8 and the text reads "8/10".
                    val currentRepeat = exercise.repeats - elapsedRepeats + 1

                    val repeatsText = SpannableString(

                        currentRepeat.toString() + "/" + exercise.repeats
                    )

                    // The colour and typeface spans are both matched against the total-repeats
                    // text, so the styling targets the total rather than the current repeat.
                    repeatsText.applySpanToMatch(

                        ForegroundColorSpan(foreground),

                        exercise.repeats.toString()

                    )

                    repeatsText.applySpanToMatch(

                        CustomTypefaceSpan(

                            "Kanit-Regular",

                            typeface

                        ),

                        exercise.repeats.toString()

                    )

                    binding.repeatsView.text = repeatsText

                    binding.repeatsStaticLabel.text = activityViewModel.getString(

                        R.string.r
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope).also {

                addJob(compositeJob, it)

            }

                    // A zero index or total is raised to 1, so attachExercises never receives 0.
                    // For example, i = 0 and n = 5 become 1 of 5, which disables the previous
                    // button.
                    val n = activityViewModel.getTotalExercises()
                    val i = activityViewModel.currentExercise


                    attachExercises(
                        currentExercise = if (i == 0) i + 1 else i,
                        totalExercises = if (n == 0) n + 1 else n)

        }.launchIn(viewLifecycleOwner.lifecycleScope).also {

            addJob(compositeJob, it)

        }
    }

    override fun onDestroyView() {
        // Clearing the binding before super lets any later access through binding fail fast
        // instead of touching a detached view.
        _binding = null
        super.onDestroyView()
    }


    companion object {

        /**
         *  Ключ аргумента с индексом дня в программе
         */

        private const val ARGUMENT_DAY = ":arg:day"

        /**
         *  Ключ аргумента с индексом программы
         */

        private const val ARG_PROGRAM = ":arg:workout"

        /**
         *
         *   Создаёт фрагмент с аргументами:
         *   + [ARGUMENT_DAY] - индекс дня
         *   + [ARG_PROGRAM] - индекс программы
         *
         *   @param program  - индекс программы
         *   @param dayIndex - индекс дня в программе
         *
         * */

        fun newInstance(

            program: Int,

            dayIndex: Int
        ) = ExecuteWorkoutFragment().apply {

            // Both indices travel in the arguments Bundle so they survive recreation. onCreate
            // reads them back under the same keys.
            arguments = Bundle().apply {

                putInt(

                    ARG_PROGRAM,

                    program
                )

                putInt(

                    ARGUMENT_DAY,

                    dayIndex
                )
            }
        }
    }


    private fun setTimeLabelText(
        bySeconds: String
    ) {

        binding.timeLabel.text = bySeconds
    }


    /**
     * setTime runs before loadVideo, so the timer knows the exercise length before video loading
     * starts. Everything else happens in the also block after setTime returns.
     */
    private fun acceptExercise(exerciseState: ExecutorData, savedInstanceState: Bundle?) {

        viewModel.setTime(

            exerciseState.time

        ).also {

            viewModel.loadVideo(

                toVideoLink(

                    exerciseState.dto
                ),

                exerciseState.dto.imageUrl

            )

            // The announcement is skipped when the fragment is restored from saved state, so
            // recreation such as a rotation does not repeat it.
            if (savedInstanceState == null) {

                with(exerciseState) {

                    // Сообщаем о упражнении
                    activityViewModel.speak(
                        R.string.z,

                        "${dto.name} $repeatFormatted"
                    )
                }
            }

            /**
             * Название текущего упражнения и следующего за ним
             */


            with(binding) {

                gymnasticNameView.text = exerciseState.dto.name

                // getNextExercise suspends, so the label is filled asynchronously. A rest shows
                // the R.string.s text and null shows R.string.j. ExecutorEmpty leaves whatever
                // text was there.
                viewLifecycleOwner.lifecycleScope.launch {

                    val nextExercise = activityViewModel.getNextExercise()

                    when (nextExercise) {

                        is ExecutorRest -> {

                            nextExerciseNameView.text = activityViewModel
                                .getString(R.string.s)
                        }

                        is ExecutorData -> {

                            nextExerciseNameView.text = nextExercise
                                .dto.name

                        }

                        ExecutorEmpty -> {}

                        null -> {

                            nextExerciseNameView.text = activityViewModel
                                .getString(R.string.j)
                        }
                    }

                }

                buttonReadInstructions
                    .setOnClickListener {

                        // The dialog gets a random tag, so repeated taps never collide on a tag.
                        // forcePause is called right after show, so the workout pauses while the
                        // details are open.
                        ExecutingDetailsFragment.newInstance(

                            exerciseState.dto.entity.id.toLong()

                        ).show(

                            childFragmentManager,

                            UUID.randomUUID().toString()

                        )

                        activityViewModel.forcePause()
                    }
            }

            // The set label reads "<repeatFormatted>, newline, <rest> : <R.string.d>". The colour
            // and typeface spans cover only the first occurrence of the rest text. If that text is
            // not found, the label stays unstyled.
            val rest = getString(R.string.e)

            val setText = SpannableString(

                exerciseState.repeatFormatted + '\n' +

                        "$rest : " +

                        getString(R.string.d)

            )

            val first = setText.indexOf(rest)

            if (first != -1) {

                setText.setSpan(

                    ForegroundColorSpan(

                        ContextCompat
                            .getColor(

                                requireContext(),

                                R.color.a
                            )),

                    first,

                    first + rest.length,

                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setText.setSpan(

                    CustomTypefaceSpan(

                        "Roboto",

                        ResourcesCompat.getFont(

                            requireContext(),

                            R.font.b
                        )),

                    first,

                    first + rest.length,

                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }

            // The set index is shown one-based as an ordinal, such as set 0 rendered as the first.
            // The ICU MessageFormat is used on API 24 and above. Older releases fall back to
            // java.text.MessageFormat, and any exception there leaves setView unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                MessageFormat(

                    "{0,ordinal}", activityViewModel.locale

                ).format(arrayOf(exerciseState.set + 1)).also {

                    binding.setView.text = it

                }

            } else
                try {

                    java.text.MessageFormat(

                        "{0,ordinal}", activityViewModel.locale

                    ).format(arrayOf(exerciseState.set + 1)).also {

                        binding.setView.text = it

                    }

                } catch (thr: Exception) {
                }
        }
    }

    /**
     * Wires the navigation buttons for the current position. Both handlers launch in the view
     * scope because the navigation functions suspend.
     */
    private fun attachExercises(
        currentExercise: Int,
        totalExercises: Int
    ) {

        /**
         * Слушатель перехода к следующему упражнению
         */

         binding.nextButton.setOnClickListener {

            viewLifecycleOwner.lifecycleScope.launch {

                nextExerciseClicked()

            }
         }


        // The else-if disables at most one button per call. With current and total both 1, only
        // next is disabled and previous stays enabled.
        if (currentExercise == totalExercises) {

            binding.nextButton.isEnabled = false

        } else if (currentExercise == 1) {

            binding.buttonPrevious.isEnabled = false

        }

        binding.buttonPrevious.setOnClickListener {

            viewLifecycleOwner.lifecycleScope.launch {

                previousExerciseClicked()

            }
        }
    }


    private fun setChangeState() {

        activityViewModel.swapState()
    }

    /**
     * The tracked collectors, the timer and the sounds are stopped first, so no late tick or
     * status update lands on this exercise while it is being saved.
     */
    private suspend fun nextExerciseClicked() {

        compositeJob.cancelAll()

        invalidateTimer()

        activityViewModel.removeSounds()

        // Waits for the current ExecutorData, suspending if exerciseState holds a rest or empty
        // item.
        val currentItem = activityViewModel
            .exerciseState
            .filter { it is ExecutorData }
            .mapLatest { it as ExecutorData }
            .first()

        // A failure in setCompleted is swallowed. goNext sits in finally, so navigation happens
        // whether or not the completion was saved.
        try {

            viewModel.setCompleted(trainingIndex,

                currentItem.dto)

        } catch (_: Exception) {} finally {

            activityViewModel.goNext()
        }
    }

    private suspend fun previousExerciseClicked() {

        // At index 0 this returns before the tracked jobs and the timer are cancelled.
        if (activityViewModel.currentExercise <= 0)

            return

        compositeJob.cancelAll()

        // The timer is cancelled here and again inside invalidateTimer, so it is already stopped
        // before the sounds are removed.
        viewModel.cancel()

        activityViewModel.removeSounds()

        invalidateTimer()

        activityViewModel.goPrevious()
    }

    /**
     * Delegates to ExecuteViewModel.cancel to stop the countdown.
     */
    private fun invalidateTimer() {

        viewModel.cancel()

    }

    /**
     * Reached from every completionState emission. It follows the same save-then-advance order as
     * nextExerciseClicked, except that it does not call removeSounds.
     */
    private suspend fun exerciseFinishedCompletely() {

        compositeJob.cancelAll()

        viewModel.cancel()

        val currentItem = activityViewModel
            .exerciseState
            .filter { it is ExecutorData }
            .mapLatest { it as ExecutorData }
            .first()

        try {

            // Save errors are dropped, and goNext in finally still moves the workout forward.
            viewModel.setCompleted(trainingIndex,

                currentItem.dto)

        } catch (_: Exception) {} finally {

            activityViewModel.goNext()
        }
    }
}
