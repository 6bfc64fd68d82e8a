/*
 * Checks that building VolumeController with the music stream at 7 leaves the stream at 7 and
 * starts stateFlow at Level(7).
 */
package audio

import android.content.Context
import android.media.AudioManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VolumeControllerTest {

    @Test
    fun firstWorkoutKeepsTheDeviceVolume() {
        val context = RuntimeEnvironment.getApplication()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)

        // The state is read from stateFlow.value with no collection, so the first state must
        // already hold the level.
        val state = VolumeController(context, app.util.VolumeController(context)).stateFlow.value

        assertEquals(7, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(7, (state as VolumeState.Level).volume)
    }
}
