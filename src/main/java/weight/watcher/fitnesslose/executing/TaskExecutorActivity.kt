/*
 * Runs one workout day on screen: the program and day index from the launching intent go to
 * TaskExecutionViewModel, and each item on its exercise flow replaces the single fragment
 * container with a starter, rest or exercise fragment. The volume, completion and error flows are
 * collected in lifecycleScope to redraw the mute icon, hand off to DoneTaskActivity, or show a
 * toast and close. Pausing outside a configuration change sets PAUSE and removes sounds. The
 * orientation lock is written to the view model in onDestroy and read back when the locker is next
 * created, so it survives recreation.
 */
package weight.watcher.fitnesslose.executing

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.TrackedEvent
import audio.VolumeState
import dagger.hilt.android.AndroidEntryPoint
import executing.ExecutionStatus
import executing.ExecutorItem
import executing.OrientationLocker
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable
import screen.ScreenRotation
import app.ui.applySystemBarPadding
import app.ui.setInsetsListener
import weight.watcher.fitnesslose.executing.databinding.ActivityTaskExecutorBinding
import weight.watcher.fitnesslose.executing.done.DoneTaskActivity
import weight.watcher.fitnesslose.executing.exercise.ExecuteWorkoutFragment
import weight.watcher.fitnesslose.executing.rest.RestExecutionFragment
import weight.watcher.fitnesslose.executing.starter.StarterWorkoutFragment

@AndroidEntryPoint
class TaskExecutorActivity : Hilt_TaskExecutorActivity() {

    private val viewModel: TaskExecutionViewModel by viewModels()

    /**
     * Lazy because the view model must exist before savedOrientationLock is read; first access is
     * startListening in onCreate.
     */
    private val playerOrientationBehavior: OrientationLocker by lazy {
        OrientationLocker(this, viewModel.savedOrientationLock)
    }

    private val disposable = CompositeDisposable()
    lateinit var binding: ActivityTaskExecutorBinding
    private var program = 0
    private var dayIndex = 0

    /**
     * Every exit path (back, home, error, pause, completion) ends here, so the closing animation
     * pair is always applied.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.a, R.anim.b)
    }

    override fun onBackPressed() {
        // Before the workout finishes, back acts normally with the exit animation; after FINISHED
        // it goes through didClickFinish instead.
        if (viewModel.stateNow != ExecutionStatus.FINISHED) {
            super.onBackPressed()
            overridePendingTransition(R.anim.a, R.anim.b)
        } else {
            didClickFinish()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen stays on for the whole activity, so the display does not sleep during a timed
        // exercise.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        binding = ActivityTaskExecutorBinding.inflate(layoutInflater)
        val decor = binding.root
        setContentView(decor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.let {
            // mutate() gives this screen its own drawable copy, so the tint does not leak to other
            // users of the same resource.
            val upArrow = ContextCompat.getDrawable(this, R.drawable.a)?.mutate()
            if (upArrow != null) {
                DrawableCompat.setTint(upArrow, ContextCompat.getColor(this, R.color.c))
            }
            it.setHomeAsUpIndicator(upArrow)
        }
        // The keys are private, so intents not built by createIntent fall back to program 0 and
        // day 0.
        program = intent.getIntExtra(ARG_PROGRAM, 0)
        dayIndex = intent.getIntExtra(ARG_DAY, 0)
        viewModel.setData(program, dayIndex)

        // The top system inset becomes the app bar's top margin, and the insets are returned
        // unchanged for other listeners.
        binding.appBarLayout.setInsetsListener { view, windowInsets, _ ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                windowInsets.systemWindowInsetTop
            windowInsets
        }

        binding.fragmentContainer.applySystemBarPadding()

        playerOrientationBehavior.startListening()
        title = ""
        // Logged only on a fresh start, so a rotation does not record a second ProgramStarted.
        if (savedInstanceState == null) {
            viewModel.logEvent(TrackedEvent.ProgramEvent.ProgramStarted)
        }

        // After recreation the fragment manager has already restored the current fragment, so the
        // first emission is skipped instead of replacing it again.
        viewModel.exerciseState
            .drop(if (savedInstanceState == null) 0 else 1)
            .onEach {
                // Moving backward picks the reversed enter and exit animations in showItem.
                showItem(backward = viewModel.isMovedForward.not(), executorItem = it)
            }
            .launchIn(lifecycleScope)

        viewModel.getVolumeState()
            .onEach {
                // Redrawing the menu makes onCreateOptionsMenu choose the icon for the new volume
                // state.
                invalidateOptionsMenu()
            }
            .launchIn(lifecycleScope)

        viewModel.completedState
            .onEach {
                onWorkoutCompleted()
            }
            .launchIn(lifecycleScope)

        viewModel.errorState
            .onEach {
                // Any error ends the screen after the message.
                Toast.makeText(this, getString(R.string.n), Toast.LENGTH_LONG).show()
                finish()
            }
            .launchIn(lifecycleScope)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate common menu
        if (menu?.findItem(R.id.I) == null) {
            menuInflater.inflate(R.menu.a, menu)
        }
        val voiceMenuItem = menu?.findItem(R.id.I) ?: return super.onCreateOptionsMenu(menu)
        @DrawableRes
        val iconRes: Int = when (viewModel.volumeStateNow) {
            is VolumeState.Muted -> R.drawable.e
            is VolumeState.Level -> R.drawable.d
        }
        val voiceMenuIcon = ContextCompat.getDrawable(this, iconRes)?.mutate()
        voiceMenuIcon?.setTint(ContextCompat.getColor(this, R.color.c))
        voiceMenuItem.icon = voiceMenuIcon
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Sounds are kept across rotation and removed only when the activity is really going away.
        if (isChangingConfigurations.not()) {
            viewModel.removeSounds()
        }
        // Saved before close() so the next OrientationLocker starts with the same lock.
        viewModel.savedOrientationLock = playerOrientationBehavior.locked
        disposable.dispose()
        playerOrientationBehavior.close()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                // Home matches back: finish while running, didClickFinish once finished.
                if (viewModel.stateNow != ExecutionStatus.FINISHED) {
                    finish()
                } else {
                    didClickFinish()
                }
            }
            R.id.I -> {
                viewModel.toggleMute()
            }
            R.id.H -> {
                // Toggles the rotation lock according to its current state.
                if (ScreenRotation.isLocked(this)) {
                    ScreenRotation.unlock(this)
                } else {
                    ScreenRotation.lock(this)
                }
            }
        }
        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        super.onPause()
        if (isChangingConfigurations.not()) {
            viewModel.setState(ExecutionStatus.PAUSE)
            viewModel.removeSounds()
            // If the user leaves while currentExercise is still 0, for example on the starter
            // screen, the screen closes instead of waiting for a resume.
            if (viewModel.currentExercise == 0) {
                // Close if was exited before execution
                finish()
            }
        }
    }

    /**
     * All three branches use the same tag, so onWorkoutCompleted can find whichever fragment is
     * showing. The starter is shown without animation; rest gets the next position, and exercises
     * get the item's own program and day.
     */
    private fun showItem(backward: Boolean = false, executorItem: ExecutorItem) {
        when (executorItem) {
            is ExecutorItem.ExecutorEmpty -> {
                val frame = StarterWorkoutFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, frame, PARAM_EXECUTION_TAG)
                    .commit()
            }
            is ExecutorItem.ExecutorRest -> {
                // Forward uses c in and e out; backward uses d in and f out.
                val inAnimation = if (backward) R.anim.d else R.anim.c
                val outAnimation = if (backward) R.anim.f else R.anim.e
                val frame = RestExecutionFragment.newInstance(program, dayIndex, executorItem.nextPosition)
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        inAnimation,
                        outAnimation
                    )
                    .replace(R.id.fragmentContainer, frame, PARAM_EXECUTION_TAG)
                    .commit()
            }
            is ExecutorItem.ExecutorData -> {
                val inAnimation = if (backward) R.anim.d else R.anim.c
                val outAnimation = if (backward) R.anim.f else R.anim.e
                val frame = ExecuteWorkoutFragment.newInstance(
                    program = executorItem.program,
                    dayIndex = executorItem.dayIndex
                )
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(inAnimation, outAnimation)
                    .replace(R.id.fragmentContainer, frame, PARAM_EXECUTION_TAG)
                    .commit()
            }
        }
        // Called after every item, whatever its type.
        viewModel.forceGo()
    }

    /**
     * Opens the done screen, removes the current fragment, and sets FINISHED so back and home now
     * lead to didClickFinish. A coroutine then runs finishWorkout, logs completion and closes this
     * activity, in that order.
     */
    private fun onWorkoutCompleted() {
        val doneIntent = Intent(this, DoneTaskActivity::class.java)
        startActivity(doneIntent)
        // If no fragment carries the tag, nothing is removed.
        supportFragmentManager.findFragmentByTag(PARAM_EXECUTION_TAG)?.apply {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.c, R.anim.e)
                .remove(this)
                .commit()
        }
        viewModel.setState(ExecutionStatus.FINISHED)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.i))
        lifecycleScope.launch {
            viewModel.finishWorkout()
            viewModel.logEvent(TrackedEvent.ProgramEvent.ProgramCompleted)
            finish()
        }
    }

    private fun didClickFinish() {
        finish()
    }

    companion object {
        private const val ARG_PROGRAM = ":executor:training:index"

        private const val ARG_DAY = ":executor:day:index"

        /**
         * Shared tag for the container's current fragment, set in showItem and looked up in
         * onWorkoutCompleted.
         */
        private const val PARAM_EXECUTION_TAG = "executorFragment"

        fun createIntent(context: Context, program: Int, day: Int): Intent {
            return Intent(context, TaskExecutorActivity::class.java)
                .putExtra(ARG_PROGRAM, program)
                .putExtra(ARG_DAY, day)
        }
    }
}
