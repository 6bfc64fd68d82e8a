package app.media2

import android.content.Context

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import t5.k_2
import t5.m_2
import t5.z1_2

/**
 * Each call builds a new player with its own renderers, track selector and load controller.
 * Nothing is cached or shared between calls.
 */
class PlayerFactory(private val context: Context) {
    fun createPlayer(): z1_2 {

        val renderersFactory = m_2(context)
        val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)
        val loadController = k_2()

        val player: z1_2 = z1_2.b_2(
            context, renderersFactory
        )
            .B(trackSelector)
            .A(loadController)
            .z()

        player.m(true)
        player.a()

        return player

    }
}
