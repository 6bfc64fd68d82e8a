/*
 * Robolectric test of MusicActivity against a ReplacementServer. server.url is set while the field
 * is built, so it is in place before the activity starts. The test waits for the track list to
 * fill from the server, taps a row, and then checks both the stored preference and what
 * MusicRepository gives.
 */
package stretching.fitness.app.music

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponent
import app.injection.TestApp
import app.media.MusicRepository
import app.profile.ProfileRepository
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.MUSIC
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class MusicActivityTest {
    private val server = ReplacementServer(0).also { System.setProperty("server.url", "http://127.0.0.1:${it.port}/") }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("server.url")
    }

    @Test
    fun listsTheBackendsTracksAndStoresTheChosenOne() {
        val activity = Robolectric.buildActivity(MusicActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list comes from the server on another thread; the main looper runs until it is shown.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        // The main looper advances 50 ms per round, up to a 10-second wall-clock deadline. The
        // loop stops once as many rows are laid out as MUSIC has entries.
        while (list.childCount < MUSIC.size && System.nanoTime() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(MUSIC.size, list.childCount)

        // This taps the second row (index 1), which the asserts below expect to be 2.mp3.
        list.getChildAt(1).performClick()

        val component = AppComponent.of(activity)
        // The preference holds the absolute URL under the server's media/music path, not just the
        // file name.
        assertEquals("http://127.0.0.1:${server.port}/media/music/2.mp3", component.get(ProfileRepository::class.java).musicPreference().value)
        // The workout's player gets the chosen track.
        assertEquals("2.mp3", component.get(MusicRepository::class.java).getMusic().timeout(10, TimeUnit.SECONDS).blockingFirst().name)
    }
}
