/*
 * Robolectric tests of DeathWatcher reporting to a ReplacementServer. The watcher keeps a
 * "tdw_attempt_failed" flag in the "tdw_prefs" preferences. A report the server accepts clears the
 * flag, and a refused one sets it. A new watcher's initialize then resends the report with no
 * sendUser call. The server keys each report by the constructor's third and fourth arguments
 * joined with a colon, "WLOSS:af-uid".
 */
package watcher

import android.app.Application
import android.content.Context
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeathWatcherTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("tdw_prefs", Context.MODE_PRIVATE)
    private val watcher = DeathWatcher("token", false, "WLOSS", "af-uid")

    @After
    fun clear() {
        System.clearProperty("server.url")
    }

    @Test
    fun reportIsPostedAndRetryFlagCleared() {
        val server = ReplacementServer(0)
        System.setProperty("server.url", "http://127.0.0.1:${server.port}/")
        watcher.initialize(app, "amp-id")
        // The flag is set beforehand so the test can see sendUser clear it.
        prefs.edit().putBoolean("tdw_attempt_failed", true).commit()
        runBlocking { watcher.sendUser(false) }
        server.stop()
        // The default is true, so only a stored false passes.
        assertFalse(prefs.getBoolean("tdw_attempt_failed", true))
        assertEquals(listOf("WLOSS:af-uid"), server.users.keys.toList())
        // The id passed to initialize arrives under amplitude_user_id.
        assertEquals("amp-id", server.users["WLOSS:af-uid"]!!["amplitude_user_id"])
    }

    @Test
    fun refusedReportIsSentAgainOnTheNextStart() {
        // Binding port 0 and closing the socket at once leaves a port with nothing listening, so
        // the report is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("server.url", "http://127.0.0.1:$closedPort/")
        watcher.initialize(app, null)
        runBlocking { watcher.sendUser(false) }
        // The default is false, so only a stored true passes.
        assertTrue(prefs.getBoolean("tdw_attempt_failed", false))

        // The next start, with the tracker up, reports the install without being asked.
        val server = ReplacementServer(0)
        System.setProperty("server.url", "http://127.0.0.1:${server.port}/")
        DeathWatcher("token", false, "WLOSS", "af-uid").initialize(app, null)
        val end = System.currentTimeMillis() + 10_000
        // The resend runs on another thread, so the test polls for up to 10 seconds and reads
        // users under its own lock.
        while (synchronized(server.users) { server.users.isEmpty() } && System.currentTimeMillis() < end) Thread.sleep(20)
        server.stop()
        assertEquals(listOf("WLOSS:af-uid"), server.users.keys.toList())
    }
}
