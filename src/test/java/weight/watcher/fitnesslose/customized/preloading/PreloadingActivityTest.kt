/*
 * Robolectric test of PreloadingActivity for createIntent(context, 0, 1) with a ReplacementServer.
 * The server URL and the StatFs shadow are set while the fields are built, before any activity
 * opens. One test downloads the day's videos, then waits for TaskExecutorActivity and checks that
 * each workout's video link is cached. The other starts with the server down and waits for the
 * error dialog. It then brings the server back on the same port and presses the positive button,
 * expecting the player to start.
 */
package weight.watcher.fitnesslose.customized.preloading

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.injection.AppComponent
import app.injection.TestApp
import app.util.toVideoLink
import app.workout.data.DatabaseRepository
import com.google.android.material.progressindicator.LinearProgressIndicator
import fetcher.MediaCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import server.ReplacementServer
import weight.watcher.fitnesslose.customized.R
import weight.watcher.fitnesslose.customized.preview.waitFor
import weight.watcher.fitnesslose.executing.TaskExecutorActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PreloadingActivityTest {
    /**
     * This is a var so the retry test can put a new server in its place, and stop() always ends
     * the current one.
     */
    private var server = ReplacementServer(0).also { System.setProperty("server.url", "http://127.0.0.1:${it.port}/") }
    /**
     * The shadowed StatFs for filesDir reports 1000 total, free and available blocks.
     */
    private val context = RuntimeEnvironment.getApplication().also { ShadowStatFs.registerStats(it.filesDir, 1000, 1000, 1000) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("server.url")
    }

    private fun open() = Robolectric.buildActivity(PreloadingActivity::class.java, PreloadingActivity.createIntent(context, 0, 1)).setup().get()

    /**
     * waitFor idles the main looper until the activity has started something.
     */
    private fun playerStartedBy(activity: PreloadingActivity) =
        assertEquals(TaskExecutorActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }.component!!.className)

    @Test
    fun downloadsTheDaysVideosWithProgressThenStartsThePlayer() {
        val activity = open()
        playerStartedBy(activity)

        // The finished bar reads 1000.
        assertEquals(1000, activity.requireViewById<LinearProgressIndicator>(R.id.progressBar).progress)
        val cache = AppComponent.of(context).get(MediaCache::class.java).cache
        val day = runBlocking { AppComponent.of(context).get(DatabaseRepository::class.java).getWorkouts(0, 1).first() }
        // The day must not be empty, so the all check cannot pass on an empty list.
        assertTrue(day.isNotEmpty() && day.all { cache.isCached(it.toVideoLink()) })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedDownloadOffersRetryThatCompletesOnceTheServerIsBack() {
        // The port is kept so the restarted server answers at the address server.url still names.
        val port = server.port
        // With the server stopped before the activity opens, the first download fails.
        server.stop()
        val activity = open()
        val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }

        server = ReplacementServer(port)
        // The positive button retries against the server that is now back.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        playerStartedBy(activity)
    }
}
