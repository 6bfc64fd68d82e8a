/*
 * Turns a MAX banner into a flow a screen can collect: each collection waits for the ad SDK's
 * setup, builds and loads its own view, and forwards the listener's load and failure callbacks as
 * emissions until the collector stops.
 */
package advertising

import android.app.Activity
import android.view.View
import android.view.ViewGroup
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

class BannerAdFlow(private val context: Activity, private val placement: String = "YOUR_BANNER_AD_UNIT_ID") {
    /**
     * Looked up once, when the object is made, through the application's Hilt component.
     */
    private val repository = EntryPoints.get(context.applicationContext, AdEntryPoint::class.java).entry

    /**
     * Cold flow: each collection makes its own 50 dp banner, emits it on load or null on failure,
     * and destroys it when collection stops.
     */
    fun bannerFlow(): Flow<View?> = channelFlow {
        // Loading goes on even if waiting for the ad setup failed
        try {
            repository.initResult.await()
        } catch (e: Exception) {
        }
        val view = MaxAdView(placement, MaxAdFormat.BANNER, context)
        // Full width and 50 dp tall, which is 150 px on a screen of density 3.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(context, 50))
        view.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Sends the same view object on each load report; a send that fails is dropped.
                trySendBlocking(view).onFailure { }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                trySendBlocking(null).onFailure { }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                trySendBlocking(null).onFailure { }
            }

            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
        })
        view.loadAd()
        // Suspends until the collector stops, so the listener can still send; then the view is
        // destroyed.
        awaitClose { view.destroy() }
    }
}
