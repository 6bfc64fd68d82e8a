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
     * m(false) is applied once at creation, the same call mute() makes.
     */
    private val player = playerFactory.createPlayer().apply { m(false) }

    fun setSource(uri: Uri) {
        // Each call replaces the source and then calls a() again.
        player.n1(sourceFactory.createMediaSource(uri.toString()))
        player.a()
    }

    fun mute() = player.m(false)

    fun unmute() = player.m(true)

    fun setVolume(volume: Float) = player.t1(volume)

    override fun close() = player.release()
}
