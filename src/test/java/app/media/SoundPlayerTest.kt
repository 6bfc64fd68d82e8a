/*
 * Checks that SoundPlayer.play suspends until the sound finishes. The job is still running before
 * the looper clock moves, and it has completed after 200 ms of looper time.
 */
package app.media

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SoundPlayerTest {

    @Test
    fun playReturnsWhenTheSoundEnds() {
        // Gives every shadow player a 150 ms duration and no preparation delay, so 200 ms is past
        // the end of the sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(150, 0) }
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            SoundPlayer(RuntimeEnvironment.getApplication()).play()
        }
        assertFalse(job.isCompleted)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertTrue(job.isCompleted)
    }
}
