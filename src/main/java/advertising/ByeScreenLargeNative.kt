/*
 * Wraps one AppLovin MAX native ad load in a cold Flow. Each collection waits for SDK
 * initialization, ignoring any failure, then builds a loader and a bound ad view and starts the
 * load. The listener emits the filled view on success or null on failure. When the collector
 * cancels, awaitClose destroys the loaded ad, if there is one.
 */
package advertising

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import dagger.hilt.EntryPoints
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.jvm.internal.Ref
import weight.watcher.ads.R

class ByeScreenLargeNative (private val context: Activity,  private val placement : String = "YOUR_AD_UNIT_ID"){
    private val repository = EntryPoints.get(context.applicationContext, AdEntryPoint::class.java).entry
    fun createNativeAdFlow(): Flow<View?> {
        // Maps the layout's view ids to native ad slots. It is built once per createNativeAdFlow
        // call and shared by every collection of the returned flow.
        val binder = MaxNativeAdViewBinder.Builder(R.layout.d)
            .setCallToActionButtonId(R.id.i)
            .setIconImageViewId(R.id.m)
            .setTitleTextViewId(R.id.G)
            .setMediaContentViewGroupId(R.id.v)
            .setBodyTextViewId(R.id.k)
            .setOptionsContentViewGroupId(R.id.y)
            .setAdvertiserTextViewId(R.id.c).build()
        val nativeFlow = callbackFlow<ViewGroup?> {
            try {
                // A failed initialization is ignored, and the load still runs.
                repository.initResult.await()
            } catch (_: Exception) {
            }
            val nativeAdLoader = MaxNativeAdLoader(placement, context)
            val nativeView = MaxNativeAdView(binder,  context)
            // Holder shared by the listener, which stores the loaded ad, and by DestroyAdAction,
            // which reads it when the flow closes.
            val maxAd = Ref.ObjectRef<MaxAd>()
            nativeAdLoader.setRevenueListener { }
            nativeAdLoader.setNativeAdListener(NativeAdListener(maxAd, this, nativeView))
            nativeAdLoader.loadAd(nativeView)
            // Nothing here closes the channel, so the flow never completes by itself. It ends only
            // when the collector cancels.
            awaitClose(DestroyAdAction(maxAd, nativeAdLoader))
        }
        return nativeFlow
    }

    private class NativeAdListener(
        val maxAd: Ref.ObjectRef<MaxAd>,
        val producer: ProducerScope<ViewGroup?>,
        val nativeView: MaxNativeAdView
    ) : MaxNativeAdListener() {
        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            super.onNativeAdLoadFailed(adUnitId, error)
            // trySendBlocking is used because listener callbacks are not suspending. A null
            // emission tells the collector no ad is available.
            producer.trySendBlocking(null)
        }

        override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, ad: MaxAd) {
            super.onNativeAdLoaded(maxNativeAdView, ad)
            maxAd.element = ad
            // This emits the view created in createNativeAdFlow, not the maxNativeAdView
            // parameter.
            producer.trySendBlocking(nativeView)
        }

        override fun onNativeAdClicked(ad: MaxAd) {
            super.onNativeAdClicked(ad)
        }
    }

    private class DestroyAdAction(val maxAd: Ref.ObjectRef<MaxAd>, val nativeAdLoader: MaxNativeAdLoader) : (() -> Unit) {
        override fun invoke() {
            // There is nothing to destroy when no ad ever loaded.
            maxAd.element?.let { nativeAdLoader.destroy(it) }
        }
    }
}
