/*
 * Plays one bundled raw sound on the media stream and suspends the caller until it ends. A new
 * MediaPlayer is made on each call. The completion listener and the cancellation handler share the
 * isCompleted flag, so whichever runs first stops and releases the player.
 */
package app.media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import weight.watcher.fitnesslose.executing.R

class SoundPlayer(private val context: Context) {

    suspend fun play() = playAndAwait()

    /**
     * Returns once the sound has played to its end.
     */
    private suspend fun playAndAwait() = suspendCancellableCoroutine<Unit> {
        var isCompleted = false
        // MediaPlayer.create also prepares the player, so start() can follow without a separate
        // prepare() call.
        val mediaPlayer = MediaPlayer.create(context, R.raw.a)
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        mediaPlayer.setOnCompletionListener { _ ->
            if (!isCompleted) {
                mediaPlayer.stop()
                mediaPlayer.release()
            }
            isCompleted = true
            // Resuming here is what lets play() return.
            it.resume(Unit)
        }
        mediaPlayer.start()
        it.invokeOnCancellation {
            if (!isCompleted) {
                mediaPlayer.stop()
                mediaPlayer.release()
            }
            isCompleted = true
        }
    }
}
