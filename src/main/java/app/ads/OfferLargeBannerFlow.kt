/*
 * Turns one AppLovin MREC banner load into a cold Flow. Each collection waits for the shared ad
 * setup, then builds a 300x250 dp view centred in FrameLayout params. It emits that view once the
 * ad loads, or null when loading or display fails. Clicks go to the supplied callback, and the
 * view is destroyed when the collector stops.
 */
package app.ads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import advertising.AdEntryPoint
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import dagger.hilt.EntryPoints
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class OfferLargeBannerFlow(
    private val context: Activity,
    private val placement: String,
    private val adClickedListener: () -> Unit
) {
    /**
     * The Hilt entry point on the application context supplies the ads module whose initResult
     * gates loading.
     */
    private val adsModule = EntryPoints.get(context.applicationContext, AdEntryPoint::class.java).entry


    fun getBannerFlow(): Flow<View?> = channelFlow {
        // Loading goes on even if waiting for the ad setup failed
        try {
            adsModule.initResult.await()
        } catch (e: Exception) {
        }

        val view = MaxAdView(placement, MaxAdFormat.MREC, context)

        // dpToPx scales by screen density, so the view keeps 300x250 dp on every device.
        val width = AppLovinSdkUtils.dpToPx(context, 300)
        val height = AppLovinSdkUtils.dpToPx(context, 250)
        val layoutParams = FrameLayout.LayoutParams(width, height)
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams

        view.setListener(object : MaxAdViewAdListener {

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {
                adClickedListener()
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdLoaded(ad: MaxAd) {
                // trySendBlocking blocks the SDK callback until the channel accepts. If the
                // collector has already gone, the failure is dropped.
                trySendBlocking(view).onFailure { }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                trySendBlocking(null).onFailure { }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                trySendBlocking(null).onFailure { }
            }
        })
        view.loadAd()
        // Suspends after loadAd so that later callbacks can still send. A refreshed ad may emit
        // the same view again.
        awaitClose {
            view.destroy()
        }
    }
}
