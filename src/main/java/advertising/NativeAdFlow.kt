/*
 * Turns a MAX native ad into a flow of a view to place in a list: each collection waits for the ad
 * SDK's setup, creates its own loader and template view, and forwards the loader's callbacks as
 * emissions until the collector stops.
 */
package advertising

import android.app.Activity
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import dagger.hilt.EntryPoints
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import weight.watcher.ads.R

class NativeAdFlow(private val context: Activity, private val placement: String = "YOUR_NATIVE_AD_UNIT_ID") {
    /**
     * Looked up once, when the object is made, through the application's Hilt component.
     */
    private val repository = EntryPoints.get(context.applicationContext, AdEntryPoint::class.java).entry

    /**
     * Cold flow of a native ad in the list-row template: each collection loads its own ad, emits
     * the view on load or null on failure, and destroys the ad when collection stops.
     */
    fun nativeFlow(): Flow<View?> {
        // Built once per call, outside the flow, so every collection of the returned flow renders
        // through this same binder.
        val binder = MaxNativeAdViewBinder.Builder(R.layout.e)
            .setCallToActionButtonId(R.id.i)
            .setIconImageViewId(R.id.o)
            .setTitleTextViewId(R.id.F)
            .setBodyTextViewId(R.id.l)
            .setOptionsContentViewGroupId(R.id.a)
            .setAdvertiserTextViewId(R.id.c).build()
        return channelFlow {
            // Loading goes on even if waiting for the ad setup failed
            try {
                repository.initResult.await()
            } catch (e: Exception) {
            }
            val nativeAdLoader = MaxNativeAdLoader(placement, context)
            val view = MaxNativeAdView(binder, context)
            var loadedAd: MaxAd? = null
            nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                // Sends the view handed to loadAd, not the callback's view argument, and keeps the
                // ad so it can be destroyed later.
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    loadedAd = ad
                    trySendBlocking(view).onFailure { }
                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    trySendBlocking(null).onFailure { }
                }
            })
            nativeAdLoader.loadAd(view)
            // Only an ad that has loaded is destroyed, and only the last one reported.
            awaitClose { loadedAd?.let { nativeAdLoader.destroy(it) } }
        }
    }
}
