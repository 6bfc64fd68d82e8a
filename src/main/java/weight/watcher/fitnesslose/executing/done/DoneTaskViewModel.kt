/*
 * Backs the done screen by passing difficulty and first-task reads and writes to the profile
 * repository, string lookups to the locale repository and speech to SpeechCompat. Text-to-speech
 * starts when the view model is built and shuts down in onCleared, so the engine lives exactly as
 * long as the view model.
 */
package weight.watcher.fitnesslose.executing.done

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.media.SpeechCompat
import com.elrono.show.repository.events.AbstractEventLogger
import com.elrono.show.repository.events.EventLogger
import app.locale.LocaleRepository
import app.profile.Difficulty
import app.profile.ProfileRepository

/**
 * logEvent and other EventLogger calls go to eventFacade through Kotlin interface delegation.
 */
class DoneTaskViewModel(
    private val speechCompat: SpeechCompat,
    private val profileRepository: ProfileRepository,
    private val localeRepository: LocaleRepository,
    private val eventFacade: AbstractEventLogger,

    ) : ViewModel(), EventLogger by eventFacade {

    init {
        speechCompat.initTts()
    }

    override fun onCleared() {
        speechCompat.shutdownTts()
        super.onCleared()
    }

    fun getDifficulty(): Difficulty {
        return profileRepository.getDifficulty()
    }

    fun getString(@StringRes res: Int): String {
        return localeRepository.getString(res)
    }

    fun isFirstTaskFinished(): Boolean {
        return profileRepository.isFirstTaskFinished()
    }

    fun pause() {
        // This only calls stop, and the engine is shut down only in onCleared.
        speechCompat.stop()
    }

    fun setDifficulty(difficulty: Difficulty) {
        profileRepository.setDifficulty(difficulty)
    }

    fun setFirstTaskFinished(isFirstTaskFinished: Boolean) {
        profileRepository.setFirstTaskFinished(isFirstTaskFinished)
    }

    fun speak(resId: Int) {
        speechCompat.speakWorkout(resId, "")
    }
}
