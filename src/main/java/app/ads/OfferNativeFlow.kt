/*
 * Turns one AppLovin native ad load into a cold Flow of views. The binder maps the layout's child
 * ids to ad fields. Each collection waits for the shared ad setup, loads into a single
 * MaxNativeAdView, and emits it on success or null on failure. The last loaded ad is remembered so
 * it can be destroyed when the collector stops. Clicks reach the supplied callback.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import advertising.AdEntryPoint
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

class OfferNativeFlow(
    private val context: Activity,
    private val placement: String,
    @LayoutRes private val offeredViewId: Int,
    private val adClickedCallback: () -> Unit
) {

    private val adsModule = EntryPoints.get(context.applicationContext, AdEntryPoint::class.java).entry

    fun getNativeFlow(): Flow<ViewGroup?> {
        // This binder is built once per getNativeFlow call and is shared by every collection of
        // the returned flow. The offeredViewId layout is expected to contain views with these ids.
        val adViewBinder = MaxNativeAdViewBinder.Builder(offeredViewId)
            .setCallToActionButtonId(R.id.p)
            .setIconImageViewId(R.id.D)
            .setTitleTextViewId(R.id.C)
            .setMediaContentViewGroupId(R.id.u)
            .setBodyTextViewId(R.id.B)
            .setOptionsContentViewGroupId(R.id.x)
            .setAdvertiserTextViewId(R.id.b)
            .build()

        return channelFlow {
            // Loading goes on even if waiting for the ad setup failed
            try {
                adsModule.initResult.await()
            } catch (e: Exception) {
            }
            val nativeAdLoader = MaxNativeAdLoader(placement, context)
            val view = MaxNativeAdView(adViewBinder, context)

            // Written from the SDK listener and read in awaitClose. It stays null if no ad loaded,
            // in which case nothing is destroyed.
            var lastLoadedAd: MaxAd? = null

            nativeAdLoader.setRevenueListener {
            }

            nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdClicked(ad: MaxAd) {
                    super.onNativeAdClicked(ad)
                    adClickedCallback()
                }

                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    super.onNativeAdLoaded(nativeAdView, ad)
                    lastLoadedAd = ad
                    // Emits the view that was passed to loadAd, not the nativeAdView argument.
                    trySendBlocking(view).onFailure { }
                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    super.onNativeAdLoadFailed(adUnitId, error)
                    trySendBlocking(null).onFailure { }
                }
            })
            nativeAdLoader.loadAd(view)

            awaitClose {
                lastLoadedAd?.let {
                    nativeAdLoader.destroy(it)
                }
            }

        }
    }

}
