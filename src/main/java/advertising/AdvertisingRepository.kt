/*
 * Initializes the AppLovin SDK once, stores a first-install timestamp, and exposes the SDK
 * configuration through the initResult deferred, which the SDK's init callback completes. Anything
 * awaiting initResult, showConsentIfNecessary included, stays suspended until initialize has been
 * called and that callback has run. showConsentIfNecessary waits in a background coroutine and
 * shows the consent dialog at most once across launches.
 */
package advertising

import android.app.Activity
import android.content.Context
import app.ads.InstallmentPrefs
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.facebook.ads.AdSettings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import prefs.Preference
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AdvertisingRepository (context: Context){
    /**
     * The SupervisorJob keeps one failed launch from cancelling the others, and the handler drops
     * uncaught exceptions.
     */
    private val scope = CoroutineScope(Dispatchers.Default + ExceptionHandler() + SupervisorJob())
    private val prefs = context.getSharedPreferences("ads-prefs", Context.MODE_PRIVATE)
    /**
     * Persisted flag that the consent dialog's callback sets, so later launches do not show the
     * dialog again.
     */
    private val consentRequested = Preference<Boolean>(prefs, "consent-requested", false)
    private val appContext = context
    private class ExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Uncaught coroutine exceptions are ignored.
        }
    }

    /**
     * The flag is set before SDK init starts, so a second call returns at once even if the first
     * init has not finished.
     */
    var initialized = false
    /**
     * Completed only by onSdkInitialized. A null configuration fails it with
     * IllegalStateException, which every awaiter receives when it resumes.
     */
    val initResult = CompletableDeferred<SdkConfigHolder>()

    fun initialize(app: Activity) {
        if (initialized) {
            return
        }
        initialized = true

        // Zero means no timestamp is stored, so only the first initialize records the current
        // time.
        if (InstallmentPrefs.getInstallmentTime(appContext) == 0L) {
            val calendar = Calendar.getInstance()
            InstallmentPrefs.setInstallmentTime(appContext,calendar.timeInMillis)
        }
        AppLovinSdk.getInstance( app ).setMediationProvider( "max" )
        AppLovinSdk.initializeSdk(app) { configuration -> onSdkInitialized(configuration) }
    }

    private fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
        if (configuration == null) {
            initResult.completeExceptionally(IllegalStateException("Illegal SDK Configuration"))
        } else {
            initResult.complete(SdkConfigHolder(configuration))
        }
    }

    fun showConsentIfNecessary(activity: Activity) {
        scope.launch(Dispatchers.Default) {
            try {
                // A failed init throws here and the empty catch swallows it, so no dialog is
                // shown.
                val sdkConfig = initResult.await()
                if (isActive) {
                    // Both privacy settings are reset on every call, before the consent check
                    // runs.
                    AdSettings.setDataProcessingOptions(emptyArray())
                    AppLovinPrivacySettings.setDoNotSell(false, appContext)
                    when (sdkConfig.configuration.consentDialogState) {
                        AppLovinSdkConfiguration.ConsentDialogState.APPLIES -> {
                            val hasUserConsent = AppLovinPrivacySettings.hasUserConsent(activity)
                            // The dialog appears only in the APPLIES state when consent is false
                            // and no earlier dialog is recorded. For example, APPLIES with consent
                            // false and flag false shows it, and a true flag shows nothing.
                            if (!hasUserConsent && !consentRequested.value) {
                                val userService = AppLovinSdk.getInstance(activity).userService
                                userService.showConsentDialog(activity){
                                    consentRequested.value = true
                                }
                            }
                        }
                        AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY -> null
                        else -> null
                    }
                }
            } catch (e: Exception) {
            }
        }

    }
}
