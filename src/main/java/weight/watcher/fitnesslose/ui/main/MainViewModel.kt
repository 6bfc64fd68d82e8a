/*
 * Activity-level view model that mostly forwards calls to repositories. It exposes the advertising
 * SDK's pending initialization result and the onboarding flag, runs consent and ad initialization
 * for a given activity, forwards analytics events, and counts rating-prompt requests. Locale
 * handling comes from LocaleViewModel through the passed LocaleRepository.
 */
package weight.watcher.fitnesslose.ui.main

import androidx.appcompat.app.AppCompatActivity

import advertising.AdvertisingRepository
import advertising.SdkConfigHolder

import com.elrono.show.repository.events.AbstractEventLogger
import com.elrono.show.repository.events.EventLogger
import com.elrono.show.repository.events.EventSource

import app.AppRepository

import app.locale.LocaleRepository

import app.profile.ProfileRepository

import kotlinx.coroutines.Deferred

import weight.watcher.base.util.LocaleViewModel

class MainViewModel(
    val advertisingRepository: AdvertisingRepository,
    private val profileRepository: ProfileRepository,
    private val eventRepository: AbstractEventLogger,
    private val appRepository: AppRepository,
    localeRepository: LocaleRepository
) : LocaleViewModel(localeRepository), EventLogger {

    /**
     * Callers await this Deferred to get the SDK config, which may be null.
     */
    val initializationState: Deferred<SdkConfigHolder?> = advertisingRepository.initResult

    /**
     * Read once at construction, so later changes in the repository do not show up here.
     */
    val isOnboardingPassed: Boolean = profileRepository.isOnboardingPassed

    /**
     * Increments the stored counter on every call and asks for a rating on every second call: the
     * count starts again once the rating has been shown.
     */
    fun isNeedToShowRating(): Boolean {
        // Incremented before the check, so from a stored count of 0 the first call reaches 1 and
        // returns false, and the second reaches 2 and returns true.
        profileRepository.ratingCount++

        if (profileRepository.ratingCount > 1) {
            profileRepository.showRating()
            return true
        }

        return false
    }

    suspend fun showConsentIfNecessary(activity: AppCompatActivity) {
        advertisingRepository.showConsentIfNecessary(activity)
    }

    /**
     * A getter, so the URL is fetched from the repository on every read.
     */
    val appShareUrl: String get() = appRepository.getAppShareUrl()

    fun initializeAdvertising(activity: AppCompatActivity){
        advertisingRepository.initialize(activity)
    }

    override fun logEvent(event: EventSource) {
        eventRepository.logEvent(event)
    }

    fun setRated() {
        profileRepository.setRated(true)
    }
}
