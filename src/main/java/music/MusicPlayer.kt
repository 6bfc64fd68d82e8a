/*
 * Wraps a player from the factory: load sets a progressive media source built from the URI and
 * prepares it, play and pause toggle playWhenReady, and close releases the player.
 */
package music

import android.net.Uri

import app.media2.MediaSourceFactory
import app.media2.PlayerFactory

import java.io.Closeable

import com.google.android.exoplayer2.SimpleExoPlayer

class MusicPlayer(
    private val playerFactory: PlayerFactory,
    private val progressiveMediaSourceFactory: MediaSourceFactory
) : Closeable {

    /**
     * Starting paused means load only prepares; sound begins on play.
     */
    private val player: SimpleExoPlayer = playerFactory.createPlayer().apply { playWhenReady = false }

    fun load(uri: Uri) {
        player.setMediaSource(progressiveMediaSourceFactory.createMediaSource(uri.toString()))
        player.prepare()
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun play() {
        player.playWhenReady = true
    }

    override fun close() {
        player.release()
    }

    fun setVolume(volume: Float) {
        player.volume = volume
    }

}
