package app.util

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager

class VolumeController(private val context: Context) {
    /**
     * -1 means not yet read from preferences; any other value is returned without rereading.
     */
    private var cachedVolume = -1

    fun getMaxVolume(): Int {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    fun getVolume(): Int {
        if (cachedVolume == -1) {
            // A missing or stored -1 volume falls back to the stream's current volume, which is
            // cached, so the device is not muted before the first choice is saved.
            cachedVolume = getPrefs().getInt(":app:current:sound:volume", -1).takeIf { it != -1 } ?: run {
                (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)
            }
        }
        return cachedVolume
    }
    fun applyVolume(volume: Int) {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Flags 0 asks for no volume UI or sound on change.
        am.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            volume,
            0
        )
    }
    /**
     * Only persists and caches; the stream changes only through applyVolume.
     */
    fun setVolume(volume: Int){
        getPrefs().edit().putInt(":app:current:sound:volume", volume).apply()
        cachedVolume = volume
    }

    fun getPrefs() : SharedPreferences {
        return context.getSharedPreferences(
            "audio_prefs", Context.MODE_PRIVATE
        )
    }
}
