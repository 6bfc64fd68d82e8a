/*
 * Builds a SimpleExoPlayer with the default renderers, track selector and load control, already
 * prepared and set to play when ready. The factory keeps no reference, so the caller owns the
 * player and must release it.
 */
package app.media2

import android.content.Context

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class PlayerFactory(private val context: Context) {
    fun createPlayer(): SimpleExoPlayer {

        val renderersFactory = DefaultRenderersFactory(context)
        val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)
        val loadController = DefaultLoadControl()

        val player: SimpleExoPlayer = SimpleExoPlayer.Builder(
            context, renderersFactory
        )
            .setTrackSelector(trackSelector)
            .setLoadControl(loadController)
            .build()

        // Set before prepare so that playback starts once the player is ready, with no separate
        // play call.
        player.playWhenReady = true
        player.prepare()

        return player

    }
}
