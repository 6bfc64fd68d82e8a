/*
 * Wraps one AppLovin MAX interstitial for an activity. load() waits for the advertising
 * repository's init result, then creates the ad at most once and starts loading it. show() and
 * isReady() do nothing useful until that ad exists. The MAX listener forwards loaded, displayed
 * and hidden events to the optional AdCallback and logs load failures. Every other MAX event is
 * dropped.
 */
package app.interstitial

import advertising.AdEntryPoint
import advertising.AdvertisingRepository
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.log.Logs
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import dagger.hilt.EntryPoints
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class InterstitialController(
        private val activity: AppCompatActivity,
        private val unitId: String
) {

    /**
     * Hilt EntryPoints are used to fetch the repository from the application context, because this
     * class is created directly rather than injected.
     */
    private val entryPoint: AdvertisingRepository = EntryPoints
            .get(activity.applicationContext, AdEntryPoint::class.java)
            .entry

    private var ad: MaxInterstitialAd? = null

    private var callback: AdCallback? = null

    fun setCallback(callback: AdCallback) {
        this.callback = callback
    }

    fun show() {
        ad?.showAd()
    }

    fun isReady(): Boolean = ad?.isReady ?: false

    fun load() {
        // This is an early exit; the coroutine repeats the check after waiting, since another
        // load() may finish first.
        if (ad != null) return
        // lifecycleScope cancels the work when the activity is destroyed and runs on the main
        // thread, so the ad field is not touched concurrently.
        activity.lifecycleScope.launch {
            try {
                entryPoint.initResult.await()
            } catch (e: Exception) {
                // If initialisation fails, no ad is created and later show() calls do nothing.
                return@launch
            }
            try {
                // The check is repeated after the await, because the scope may have been cancelled
                // or an earlier load() may have set the ad meanwhile.
                if (!isActive || ad != null) return@launch
                ad = MaxInterstitialAd(unitId, activity)
                ad?.setListener(adListener)
                ad?.loadAd()
            } catch (e: Exception) {
                // skip exception
            }
        }
    }

    fun destroy() {
        ad?.destroy()
    }


    private val adListener = object : MaxAdListener {

        override fun onAdLoaded(ad: MaxAd?) {
            callback?.onAdLoaded()
        }

        override fun onAdDisplayed(ad: MaxAd?) {
            callback?.onAdDisplayed()
        }

        override fun onAdClicked(ad: MaxAd?) {

        }

        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            // A missing error is logged as an empty message.
            Logs.broadcaster.info(error?.message ?: "")
        }

        override fun onAdHidden(ad: MaxAd?) {
            callback?.onAdHidden()
        }

        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {

        }

    }

}
