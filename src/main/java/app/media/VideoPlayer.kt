package app.media

import android.net.Uri
import app.media2.MediaSourceFactory
import app.media2.PlayerFactory
import java.io.Closeable

class VideoPlayer(
    private val playerFactory: PlayerFactory,
    private val sourceFactory: MediaSourceFactory
) : Closeable {

    /**
     * Play-when-ready is cleared once at creation, the same call pause() makes.
     */
    private val player = playerFactory.createPlayer().apply { playWhenReady = false }

    fun setSource(uri: Uri) {
        // Each call replaces the source and then calls prepare() again.
        player.setMediaSource(sourceFactory.createMediaSource(uri.toString()))
        player.prepare()
    }

    fun pause() = player.setPlayWhenReady(false)

    fun play() = player.setPlayWhenReady(true)

    fun setVolume(volume: Float) = player.setVolume(volume)

    override fun close() = player.release()
}
