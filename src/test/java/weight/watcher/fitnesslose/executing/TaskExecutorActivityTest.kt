/*
 * Robolectric tests of TaskExecutorActivity for createIntent(app, 1, 0), run on a clock the test
 * controls. setUp installs global hooks before any activity starts: server.url, a TestScheduler as
 * Rx's computation scheduler, a fixed media length for ShadowMediaPlayer, and a Room executor on a
 * single thread. play() moves these forward together in 200 ms steps. It runs the caller's check
 * after each step, so the tests can watch each screen the workout shows. tearDown resets the
 * global hooks, stops the server and clears the property.
 */
package weight.watcher.fitnesslose.executing

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.AppComponent
import app.injection.TestApp
import app.tracking.PersonalRepository
import executing.ExecutionStatus
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import server.ReplacementServer
import weight.watcher.fitnesslose.executing.done.DoneTaskActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class TaskExecutorActivityTest {
    private val server = ReplacementServer(0)
    /** The workout's timers run on Rx's computation scheduler, which the test's clock replaces. */
    private val clock = TestScheduler()
    /**
     * One thread runs tasks in order, so an empty submit followed by get() waits for all earlier
     * disk work.
     */
    private val database = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        System.setProperty("server.url", "http://127.0.0.1:${server.port}/")
        // The handler applies to computation schedulers requested after this call, so it must run
        // before the activity starts.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // MediaInfo(100, 0) gives a duration of 100 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // Room works on one thread that the test waits for.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = database.execute(runnable)
            // Posting to the main looper lets the test's idle calls run Room's callbacks.
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun isMainThread() = Looper.getMainLooper().isCurrentThread
        })
    }

    @After
    fun tearDown() {
        // reset removes the scheduler handler, so other tests get Rx's real schedulers.
        RxJavaPlugins.reset()
        // null restores the default task executor.
        ArchTaskExecutor.getInstance().setDelegate(null)
        server.stop()
        System.clearProperty("server.url")
    }

    private fun start() = Robolectric.buildActivity(TaskExecutorActivity::class.java,
        TaskExecutorActivity.createIntent(RuntimeEnvironment.getApplication(), 1, 0)).setup().get()

    /** Moves the workout's clock and the main looper on by [seconds], 200 ms at a time. */
    private fun play(seconds: Int, each: () -> Unit = {}) = repeat(seconds * 5) {
        // Rx timers fire first. The looper then runs UI work for the same 200 ms, the test waits
        // for queued disk work, and a second idle delivers what that work posted back.
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        database.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        each()
    }

    private fun TaskExecutorActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    @Test
    fun playsADayFromItsStartToTheEnd() {
        val activity = start()
        // Day 0 of program 1: plank 2 sets of 30 s, lunges 10, push-ups 2 sets of 10, jumping jacks 30 s.
        val steps = mutableListOf<Fragment>()
        // Whether each step's Previous and Next buttons are on
        val buttons = mutableMapOf<Fragment, List<Boolean>>()
        play(300) {
            // A fragment is recorded only when it is a different instance from the last one
            // recorded, so steps holds each screen once, in order.
            activity.shown()?.takeIf { it !== steps.lastOrNull() }?.let { steps += it }
            // For each step, the last seen enabled state of Previous and Next is kept. If a view
            // lacks either button, the list is shorter.
            steps.lastOrNull()?.let { step -> step.view?.let { view -> buttons[step] = listOf(R.id.buttonPrevious, R.id.nextButton).mapNotNull { view.findViewById<View>(it)?.isEnabled } } }
        }

        // A simple name is cut at the first "Workout" and then at the first "Execution". The four
        // exercises give 6 Execute screens (2 + 1 + 2 + 1), with Rest between them, after the
        // Starter.
        assertEquals(listOf("Starter", "Execute", "Rest", "Execute", "Rest", "Execute", "Rest", "Execute", "Rest",
            "Execute", "Rest", "Execute"), steps.map { it.javaClass.simpleName.substringBefore("Workout").substringBefore("Execution") })
        // Back is off only on the first exercise, and on the last exercise Next is off.
        assertEquals(listOf(listOf(false, true), listOf(true, true), listOf(true, false)), listOf(1, 2, 11).map { buttons[steps[it]] })
        assertEquals(DoneTaskActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val personal = AppComponent.of(activity).get(PersonalRepository::class.java)
        runBlocking {
            // The test waits up to 5 s for a non-empty list of completed days, since the write may
            // land after the activity has moved on.
            withTimeout(5000) { personal.getCompletedDays(1).first { it.isNotEmpty() } }
            // Each of the day's four exercises counts toward its progress on the daily tab.
            assertEquals(listOf(1, 2, 3, 4), personal.getCompletedWorkouts(1).first().filter { it.day == 0 }.map { it.exercise })
        }
    }

    @Test
    fun headphonesUnpluggedPauseTheExercise() {
        val activity = start()
        play(10)
        // A state of 0 in ACTION_HEADSET_PLUG means the headset was unplugged.
        activity.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        // One more second lets the broadcast take effect before the label is read.
        play(1)
        val timeLeft = activity.findViewById<TextView>(R.id.timeLabel)!!.text

        play(5)

        assertEquals(ExecutionStatus.PAUSE, ViewModelProvider(activity)[TaskExecutionViewModel::class.java].stateNow)
        // After five more seconds the label has not changed, so the timer stayed stopped.
        assertEquals(timeLeft, activity.findViewById<TextView>(R.id.timeLabel)!!.text)
    }
}
