/*
 * Robolectric tests of PreviewActivity for day 0 of program 1 against a ReplacementServer, in a
 * tall 400×1400 dp window. titles() reads only the rows that are laid out, so comparing them with
 * the whole day needs every row on screen. The day property runs a fresh database query on every
 * read, so the earlier and later reads are separate results. waitFor and waitUntil are top-level
 * helpers that PreloadingActivityTest also imports. Each test first waits for the list to match
 * the stored day before it acts.
 */
package weight.watcher.fitnesslose.customized.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponent
import app.injection.TestApp
import app.workout.data.DatabaseRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReplacementServer
import stretching.fitness.app.music.MusicActivity
import weight.watcher.fitnesslose.customized.R
import weight.watcher.fitnesslose.customized.preloading.PreloadingActivity
import weight.watcher.fitnesslose.customized.replace.ReplaceWorkoutFragment
import java.time.Duration

/** Runs the main looper until [value] gives something. */
fun <T : Any> waitFor(value: () -> T?): T {
    // There are up to 200 rounds. Each advances the looper 50 ms of simulated time and sleeps 10
    // ms of real time, for at most 10 simulated seconds.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The first non-null value returns straight out of waitFor from inside repeat.
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/**
 * true becomes Unit and false becomes null, so waitFor keeps polling until the condition holds.
 */
fun waitUntil(condition: () -> Boolean) = waitFor { if (condition()) Unit else null }

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w400dp-h1400dp")
class PreviewActivityTest {
    private val server = ReplacementServer(0).also { System.setProperty("server.url", "http://127.0.0.1:${it.port}/") }
    private val context = RuntimeEnvironment.getApplication()
    private val database by lazy { AppComponent.of(context).get(DatabaseRepository::class.java) }
    /**
     * Each read of day runs a new runBlocking query.
     */
    private val day get() = runBlocking { database.getWorkouts(0, 1).first() }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("server.url")
    }

    private fun open() = Robolectric.buildActivity(PreviewActivity::class.java, PreviewActivity.createIntent(context, 0, 1)).setup().get()

    private fun PreviewActivity.rows() = binding.recyclerView.children.toList()
    /**
     * Rows without an R.id.N text, such as the header, are left out.
     */
    private fun PreviewActivity.titles() = rows().mapNotNull { it.findViewById<TextView>(R.id.N)?.text?.toString() }
    private fun PreviewActivity.row(name: String) = rows().first { it.findViewById<TextView>(R.id.N)?.text == name }
    private fun PreviewActivity.header() = rows().first { it.findViewById<View>(R.id.h) != null }

    /** Swipes the row open to the left and taps the underlay button it uncovers. */
    private fun PreviewActivity.swipeAndTapUnderlay(name: String) {
        val list = binding.recyclerView
        // Touches land at the row's vertical centre.
        val y = row(name).let { it.top + it.height / 2f }
        val time = SystemClock.uptimeMillis()
        // All events share one down time and are 10 ms apart on the event clock for each step.
        fun touch(step: Int, action: Int, x: Float) = list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, action, x, y, 0))
        (0..10).forEach { touch(it, if (it == 0) MotionEvent.ACTION_DOWN else if (it == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, (list.width - 1) * (1 - it / 10f)) }
        // One simulated second lets the swipe settle before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        // The tap lands 10 px from the right edge, at event times after the swipe's up.
        touch(20, MotionEvent.ACTION_DOWN, list.width - 10f)
        touch(21, MotionEvent.ACTION_UP, list.width - 10f)
    }

    @Test
    fun showsTheDaysExercises() {
        val activity = open()
        val names = day.map { it.name }
        waitUntil { activity.titles() == names }
    }

    @Test
    fun editShowsAndPersistsAndResetRestoresTheBackendsDay() {
        val activity = open()
        val before = day
        waitUntil { activity.titles() == before.map { it.name } }
        activity.header().requireViewById<View>(R.id.h).performClick()
        // The test waits until R.id.E shows on the second row before acting on that row.
        waitUntil { activity.row(before[1].name).requireViewById<View>(R.id.E).visibility == View.VISIBLE }

        activity.row(before[1].name).requireViewById<View>(R.id.b).performClick()
        // One click of R.id.b is expected to raise that row's count by exactly 1 over the stored
        // value.
        val repeats = "${before[1].workout.repeats.from + 1}"
        waitUntil { activity.row(before[1].name).requireViewById<TextView>(R.id.F).text == repeats }
        activity.swipeAndTapUnderlay(before[0].name)
        // The day had four rows, so one removal leaves three.
        waitUntil { activity.titles().size == 3 }
        activity.row(before[2].name).requireViewById<View>(R.id.G).performClick()
        val sheet = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ReplaceWorkoutFragment>().firstOrNull()?.view }
        // The test takes the first choice in the sheet whose name differs from the row being
        // replaced.
        val choice = waitFor { sheet.requireViewById<RecyclerView>(R.id.recyclerView).children.firstOrNull { it.requireViewById<TextView>(R.id.N).text != before[2].name } }
        val chosen = choice.requireViewById<TextView>(R.id.N).text.toString()
        choice.performClick()

        // The first row is gone, the second now leads, the third is replaced by the chosen
        // exercise, and the fourth stays last.
        val edited = listOf(before[1].name, chosen, before[3].name)
        waitUntil { activity.titles() == edited }
        assertEquals(edited, day.map { it.name })
        // The former second row is now first in the database and holds the raised count.
        assertEquals(repeats, "${day[0].workout.repeats.from}")

        activity.header().requireViewById<View>(R.id.H).performClick()
        waitUntil { activity.titles() == before.map { it.name } }
        // The reset restores the stored day field for field, not only the names shown.
        assertEquals(before, day)
    }

    @Test
    fun continueGoesToPreloadingAndTheMenuToMusic() {
        val activity = open()
        activity.binding.continueButton.performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so the next call sees only
        // the music screen.
        assertEquals(PreloadingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shadowOf(activity).clickMenuItem(R.id.w)
        assertEquals(MusicActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
