/*
 * Holds onboarding state shared by the activity's fragments. It exposes three one-shot event
 * flows, for the next screen, for finishing onboarding and for a delayed switch, and it fronts the
 * paywall for fetching products and launching a purchase. completeOnboarding saves the completed
 * flag before it emits on finishSubject. launchSubscriptionFlow fetches the details again and buys
 * the first product.
 */
package weight.watcher.fitnesslose.ui.onboarding

import app.log.Logs
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.locale.LocaleRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.profile.ProfileRepository
import app.paywall.Paywall
import app.paywall.PaywallProducts
import app.paywall.PurchaseResult
import weight.watcher.base.util.LocaleViewModel
import app.onboarding.OnboardingScreen
import app.onboarding.ScreenViewLogger

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val trackingManager: ScreenViewLogger,
    private val payrollModule: Paywall,
    localeRepository: LocaleRepository,
) : LocaleViewModel(localeRepository) {

    /**
     * With replay 0, one buffer slot and DROP_OLDEST, tryEmit never fails. An event sent while no
     * collector is subscribed is lost, and a slow collector sees only the newest event.
     */
    val viewSubject = MutableSharedFlow<OnboardingScreen>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val finishSubject = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val switchSignal = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Set once by startSwitchSignal and never cleared.
     */
    private var genJob: Job? = null

    fun logScreen(screen: OnboardingScreen) {
        trackingManager.logScreenOnce(screen)
    }

    fun sendNext(presentation: OnboardingScreen) {
        viewSubject.tryEmit(presentation)
    }

    fun completeOnboarding() {
        profileRepository.setOnboardingCompleted(true)
        // Can run several times, from the close button, from purchase results and from the error
        // dialog. Each call saves the flag again and emits again.
        finishSubject.tryEmit(Unit)
    }

    suspend fun launchSubscriptionFlow(activity: AppCompatActivity): PurchaseResult {
        val details = getSubscriptionDetails()
        // Throws NoSuchElementException when the variant has no products; the fragment turns that
        // into the generic error dialog.
        val product = details.products.first()
        return payrollModule.purchase(activity, product)
    }

    fun startSwitchSignal() {
        // Only the first call starts the timer. Later calls do nothing, even after the signal has
        // fired.
        if (genJob != null) return
        genJob = viewModelScope.launch {
            try {
                // Waits 4 seconds (4000 ms) before the single emission.
                delay(TimeUnit.SECONDS.toMillis(4))
                if (isActive) {
                    switchSignal.emit(Unit)
                }
            } catch (ex: Exception) {
                // Cancellation at the end of viewModelScope also lands here and is only logged.
                Logs.broadcaster.d(ex)
            }
        }
    }

    /**
     * Each call asks the paywall for the variant keyed "ongoing_wall", and this ViewModel keeps no
     * copy of the result.
     */
    suspend fun getSubscriptionDetails(): PaywallProducts =
        payrollModule.getAbTestVariant("ongoing_wall")
}
