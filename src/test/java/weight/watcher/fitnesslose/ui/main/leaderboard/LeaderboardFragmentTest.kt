/*
 * Loads the leaderboard against a local ReplacementServer and checks paging. The fragment is
 * hosted in a plain AppCompatActivity. The first page yields 20 rows starting with a winner item,
 * and scrolling to the last of them brings three user rows numbered 20 to 22. The companion sets
 * the server.url property before any test runs and clears it when the server stops.
 */
package weight.watcher.fitnesslose.ui.main.leaderboard

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.injection.TestApp
import app.leaderboard.LeaderboardItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReplacementServer
import weight.watcher.fitnesslose.R

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class LeaderboardFragmentTest {
    companion object {
        private val server = ReplacementServer(0)

        @BeforeClass @JvmStatic
        fun start() { System.setProperty("server.url", "http://127.0.0.1:${server.port}/") }

        @AfterClass @JvmStatic
        fun stop() { server.stop(); System.clearProperty("server.url") }
    }

    @Test
    fun showsAPageAndTheNextOneWhenScrolledToTheEnd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = LeaderboardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val rows = { (list.adapter as ListDelegationAdapter<List<LeaderboardItem>>).items.orEmpty() }

        awaitRows(rows, 20)
        assertEquals("Anna", (rows()[0] as LeaderboardItem.WinnerItem).winner.name)
        // Scrolling to position 19, the last of the first 20 rows, is what brings the next page
        // in.
        list.scrollToPosition(19)
        awaitRows(rows, 23)
        assertEquals(listOf(20, 21, 22), rows().drop(20).map { (it as LeaderboardItem.UserItem).pos })
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each time; it waits for an
     * exact count, so too many rows also fail the final assertion.
     */
    private fun awaitRows(rows: () -> List<LeaderboardItem>, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (rows().size != count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(count, rows().size)
    }
}
