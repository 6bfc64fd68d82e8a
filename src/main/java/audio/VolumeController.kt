/*
 * Tracks whether audio is muted or at a level and publishes it as a StateFlow, backed by a
 * separate volume controller it reads and writes. Every change goes through setState, which
 * re-reads the volume and stores the prior state as previousStatus, so states form a chain.
 * Changes come from toggleMute and from two broadcast receivers, for noisy audio and for volume
 * changes. Broadcasts arrive only after registerReceivers, and unregisterReceivers ignores
 * receivers that were never registered.
 */
package audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VolumeController(private val context: Context, private val audioController: app.util.VolumeController) {

    /**
     * Seeded from the current volume even when it is zero; init then replaces it through setState.
     */
    private val state = MutableStateFlow<VolumeState>(
        VolumeState.Level(
            volume = audioController.getVolume(),
            previousStatus = null,
        )
    )

    val stateFlow: StateFlow<VolumeState>
        get() = state

    init {
        audioController.applyVolume(audioController.getVolume())
        setState(null)
    }

    private fun setState(previous: VolumeState?) {
        val volume = audioController.getVolume()
        // Zero maps to Muted and anything else to Level, going by the controller's volume rather
        // than the argument.
        if (volume == 0) state.value = VolumeState.Muted(previous)
        else state.value = VolumeState.Level(volume, previous)
    }

    fun toggleMute() {
        if (state.value is VolumeState.Level) {
            audioController.applyVolume(0)
            audioController.setVolume(0)
            setState(state.value)
        }
        else {
            // Unmuting restores 75% of the maximum volume
            val level = (audioController.getMaxVolume() * 0.75F).toInt()
            // With a maximum of 15, this is 15 × 0.75 = 11.25, truncated to 11.
            audioController.applyVolume(level)
            audioController.setVolume(level)
            setState(state.value)
        }
    }

    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            if (ACTION_AUDIO_BECOMING_NOISY == intent?.action) {
                audioController.applyVolume(0)
                setState(stateFlow.value)
            }
        }
    }

    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                // A missing extra reads as 0, which setState then reports as Muted.
                val newValue = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
                val prevValue = intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0)

                audioController.setVolume(newValue)
                setState(stateFlow.value)
            }
        }
    }

    fun registerReceivers() {
        context.registerReceiver(noisyReceiver, IntentFilter(ACTION_AUDIO_BECOMING_NOISY))
        context.registerReceiver(volumeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
    }

    fun unregisterReceivers() {
        try { context.unregisterReceiver(noisyReceiver) } catch (_: Exception) {}
        try { context.unregisterReceiver(volumeReceiver) } catch (_: Exception) {}
    }

}
