/*
 * Robolectric test of ProgramActivity for program 1. It waits until the delegation adapter has
 * items, then checks how the days are grouped into weeks. It then taps a day and compares the
 * started PreviewActivity intent with the one createIntent(activity, 0, 1) builds.
 */
package stretching.fitness.app.program

import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.program.selection.ProfileRepository
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weight.watcher.fitnesslose.customized.preview.PreviewActivity

@RunWith(RobolectricTestRunner::class)
class ProgramActivityTest {

    @Test
    fun listsTheProgramsWeeksAndOpensTheDayToDo() {
        val intent = ProgramActivity.createIntent(RuntimeEnvironment.getApplication(), 1)
        val activity = Robolectric.buildActivity(ProgramActivity::class.java, intent).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as ListDelegationAdapter<List<ProfileRepository>>
        // There are up to 100 rounds of idling the main looper and sleeping 20 ms. Once items
        // arrive, the remaining rounds do nothing.
        repeat(100) { if (adapter.items.isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        // Ten days, rest days included: a full week and three days.
        assertEquals(listOf(7, 3), adapter.items!!.filterIsInstance<ProfileRepository.WeekItem>().map { it.days.size })
        // The items must include exactly two Header entries.
        assertEquals(2, adapter.items!!.count { it is ProfileRepository.Header })

        // The recycler is measured and laid out by hand at 1080×1920 so that it has child views to
        // click.
        recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920)
        recycler.getChildAt(1).findViewById<FrameLayout>(R.id.dayContainer).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, started.component!!.className)
        val expected = PreviewActivity.createIntent(activity, 0, 1).extras!!
        // Values are compared key by key for each key of the expected extras, so extra keys in the
        // started intent do not fail the test.
        assertEquals(expected.keySet().map { expected.get(it) }, expected.keySet().map { started.extras!!.get(it) })
    }
}
