/*
 * Speaks a localized phrase followed by a workout name through Android TextToSpeech and publishes
 * whether speech is playing in speakingState. initTts must run first: it replaces any earlier
 * engine and registers a listener that sets speakingState on start, done and error. Until onInit
 * reports success, speakWorkout only queues requests. onInit then picks the repository locale or
 * falls back to English, marks the engine ready and replays the queue in call order.
 */
package app.media

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import androidx.annotation.StringRes
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import app.locale.LocaleRepository

class SpeechCompat(
    private val compatActivity: Context,
    private val localeRepository: LocaleRepository
) : TextToSpeech.OnInitListener {
    private val logTag = "SpeechCompat"
    private var tts: TextToSpeech? = null
    /**
     * Set only by a successful onInit and cleared by shutdownTts; while false, speakWorkout queues
     * instead of speaking.
     */
    private var ready = false
    /**
     * Context used to resolve string ids, switched in onInit so the words match the engine's
     * language.
     */
    private var localizedContext: Context = compatActivity
    /**
     * Construction time, used only to log how long engine setup took.
     */
    private val startTime = System.currentTimeMillis()
    private val pendingQueue = mutableListOf<QueuedUtterance>()
    val speakingState = MutableStateFlow(false)

    //TTS
    fun initTts() {
        // Releasing the old engine first also resets ready, so calls queue until the new engine's
        // onInit.
        shutdownTts()
        tts = TextToSpeech(compatActivity, this)

        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onDone(utteranceId: String?) {
                try {
                    speakingState.value = false
                } catch (ignore: Exception) {
                }
            }

            override fun onError(utteranceId: String?) {
                try {
                    speakingState.value = false
                } catch (ignore: Exception) {
                }
            }

            override fun onStart(utteranceId: String?) {
                try {
                    speakingState.value = true
                } catch (ignore: Exception) {
                }
            }
        })
    }

    fun stop() {
        try {
            // Requests still waiting for onInit are dropped along with the current speech.
            pendingQueue.clear()
            tts!!.stop()
        } catch (ignore: Exception) {
        }
    }

    fun shutdownTts() {
        ready = false
        val current = tts
        if (current != null) {
            try {
                current.stop()
                current.shutdown()
            } catch (ignore: Exception) {
            } finally {
                // In finally so speakingState returns to false even if stop or shutdown throws.
                speakingState.value = false
            }
        }
    }

    fun speakWorkout(@StringRes stringId: Int, workoutName: String) {
        try {
            if (!ready) {
                pendingQueue.add(QueuedUtterance(stringId, workoutName))
                return
            }
            // With stringId 0 only a leading space precedes the name, e.g. (0, "Squats") speaks "
            // Squats".
            val text = "${if (stringId != 0) localizedContext.getString(stringId) else ""} $workoutName"
            val params = Bundle().apply {
                putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC)
            }
            // QUEUE_ADD appends behind current speech instead of interrupting it; the random id is
            // passed to the listener, which does not use it.
            val message = tts!!.speak(
                text,
                TextToSpeech.QUEUE_ADD,
                params,
                UUID.randomUUID().toString()
            )
            Log.d(logTag, message.toString())
        } catch (ignore: Exception) {
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                val result: Int = tts!!.setLanguage(localeRepository.locale)
                // On missing data or no support, the engine and the string context both switch to
                // English, so words and voice agree.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    tts!!.setLanguage(Locale("en"))
                    localizedContext = localeRepository
                        .getContextForLanguage(compatActivity, "en")
                } else {
                    localizedContext = localeRepository.getAppContext()
                }
                // Set before the replay so speakWorkout speaks instead of queueing again.
                ready = true
                if (pendingQueue.isNotEmpty()) {
                    var i = 0
                    val size = pendingQueue.size
                    while (i < size) {
                        speakWorkout(pendingQueue[i].stringRes, pendingQueue[i].workoutName)
                        i++
                    }
                    pendingQueue.clear()
                }
                // Milliseconds from construction to a ready engine.
                Log.d(logTag, (System.currentTimeMillis() - startTime).toString())
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * One request held until the engine is ready.
     */
    class QueuedUtterance(@param:StringRes val stringRes: Int, val workoutName: String)
}
