/*
 * Covers today's meal plan, the weekly schedule and meal details against a local ReplacementServer
 * whose address goes into server.url for the whole class. waitFor returns the first non-null
 * result of its block, treating exceptions as not ready. trackButton hosts a DailyMealPlanFragment
 * and returns the button in its first meal row. The last test points server.url at port 1 of
 * localhost and expects each screen to give up with a toast. Its finally block restores the
 * address for later tests.
 */
package weight.watcher.meal

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponent
import app.meal.adapter.MealScheduleListItem
import app.profile.ProfileRepository
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import java.util.Calendar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.ReplacementServer
import weight.watcher.meal.details.MealDetailsActivity
import weight.watcher.meal.schedule.MealScheduleActivity
import weight.watcher.meal.ui.DailyMealPlanFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = app.injection.TestApp::class)
class MealScreensTest {
    companion object {
        private val server = ReplacementServer(0)

        @BeforeClass @JvmStatic
        fun start() { System.setProperty("server.url", "http://127.0.0.1:${server.port}/") }

        @AfterClass @JvmStatic
        fun stop() { server.stop(); System.clearProperty("server.url") }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds: the screens wait for the server and the database. */
    private fun <T> waitFor(done: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // runCatching lets a block that throws, such as a view holder not yet created, count
            // as not ready instead of failing the test.
            runCatching(done).getOrNull()?.let { return it }
            // check throws IllegalStateException with "timed out" once 20 seconds pass without a
            // result.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Today's plan in a host activity, as the main screen hosts it; the track button of its first meal. */
    private fun trackButton(): MaterialButton {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DailyMealPlanFragment()).commitNow()
        val list = host.requireViewById<RecyclerView>(R.id.Q)
        // Position 1 is the first meal; position 0 is the header row whose week text the tracking
        // test checks.
        return waitFor { list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<MaterialButton>(R.id.Z) }
    }

    @Test
    fun todaysPlanTracksAMealThatStaysTracked() {
        // The diet started last week: the plan is in its second week.
        AppComponent.of(app).get(ProfileRepository::class.java).getPreference().value =
            Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }
        // The start date is written before the fragment is built, so the plan computes its week
        // from it.
        val button = trackButton()
        val list = button.rootView.requireViewById<RecyclerView>(R.id.Q)
        // Four rows: the header plus three meals, in line with the 21 meals over 7 days the
        // schedule test expects.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(String.format(app.getString(R.string.j), 2), list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.a0).text)
        assertEquals(app.getString(R.string.a), button.text)

        button.performClick()
        // The block returns null until the label changes, so waitFor keeps polling until the click
        // has been handled and the row rebound.
        waitFor { list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<MaterialButton>(R.id.Z).text.takeIf { it == app.getString(R.string.b) } }
        // A new host loads the plan again, so the tracked label there shows the state was stored,
        // not only changed on screen.
        assertEquals(app.getString(R.string.b), trackButton().text)
    }

    @Test
    fun scheduleListsTheWeeksDays() {
        val activity = Robolectric.buildActivity(MealScheduleActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.Q)
        @Suppress("UNCHECKED_CAST")
        val items = waitFor { (list.adapter as ListDelegationAdapter<List<MealScheduleListItem>>).items }
        assertEquals(7, items.count { it is MealScheduleListItem.DayHeaderItem })
        // Seven day headers and 21 meals, three per day.
        assertEquals(21, items.count { it is MealScheduleListItem.MealItem })
    }

    @Test
    fun detailsShowIngredientsAndNumberedSteps() {
        val activity = Robolectric.buildActivity(MealDetailsActivity::class.java, MealDetailsActivity.createIntent(app, 1)).setup().get()
        // takeIf yields null while the container is empty, holding the wait until ingredients are
        // added.
        val ingredients = waitFor { activity.requireViewById<ViewGroup>(R.id.ingredientsContainerLayoutView).takeIf { it.childCount > 0 } }
        val first = ingredients.getChildAt(0)
        // The expected name keeps its trailing space, so the match is exact.
        assertEquals("Oats ", first.requireViewById<TextView>(R.id.x).text)
        assertEquals("60 g", first.requireViewById<TextView>(R.id.I).text)
        val steps = activity.requireViewById<ViewGroup>(R.id.instructionsContainerLayoutView).children
        // Step numbers start at 1 and follow order, so three steps read 1, 2, 3.
        assertEquals(listOf("1", "2", "3"), steps.map { it.requireViewById<TextView>(R.id.H).text.toString() }.toList())
        assertEquals("Boil the milk", steps.first().requireViewById<TextView>(R.id.B).text)
    }

    @Test
    fun eachScreenStopsWaitingWhenThePlanCannotBeLoaded() {
        // Overrides the class-wide address for this test only; the finally block puts it back.
        System.setProperty("server.url", "http://127.0.0.1:1/")
        try {
            val details = Robolectric.buildActivity(MealDetailsActivity::class.java, MealDetailsActivity.createIntent(app, 1)).setup().get()
            // takeIf yields null while the screen is not finishing, so this waits until it
            // finishes itself.
            waitFor { details.isFinishing.takeIf { it } }
            assertEquals(app.getString(R.string.meal_not_found), ShadowToast.getTextOfLatestToast())

            val schedule = Robolectric.buildActivity(MealScheduleActivity::class.java).setup().get()
            waitFor { schedule.isFinishing.takeIf { it } }
            assertEquals(app.getString(R.string.generic_error_message), ShadowToast.getTextOfLatestToast())

            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, DailyMealPlanFragment()).commitNow()
            // The plan fragment is waited on through the toast count, which reaches 3 with the
            // details and schedule toasts plus its own.
            waitFor { ShadowToast.shownToastCount().takeIf { it == 3 } }
            // Once the plan has failed, the view under that id is left hidden.
            assertEquals(false, host.requireViewById<android.view.View>(R.id.L).isVisible)
        } finally {
            System.setProperty("server.url", "http://127.0.0.1:${server.port}/")
        }
    }
}
