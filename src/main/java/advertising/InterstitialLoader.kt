package advertising

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The offer screen's interstitial. events emits when a shown ad is closed or could not be shown.
 */
class InterstitialLoader(private val context: Context, private val repository: AdvertisingRepository) {
    private val scope = MainScope()
    private val closed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private var ad: MaxInterstitialAd? = null

    val events: Flow<Unit> = closed

    /**
     * Replaces any earlier ad with a new one, loaded once the ad SDK is up; nothing loads if its
     * setup failed.
     */
    fun reload() {
        scope.launch {
            try {
                repository.initResult.await()
            } catch (e: Exception) {
                return@launch
            }
            ad?.destroy()
            ad = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", context).apply {
                setListener(listener)
                loadAd()
            }
        }
    }

    fun isAdReady(): Boolean = ad?.isReady ?: false

    fun showAd() {
        ad?.showAd()
    }

    fun destroyAd() {
        scope.coroutineContext.cancelChildren()
        ad?.destroy()
        ad = null
    }

    private val listener = object : MaxAdListener {
        override fun onAdHidden(ad: MaxAd?) {
            closed.tryEmit(Unit)
        }

        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
            closed.tryEmit(Unit)
        }

        override fun onAdLoaded(ad: MaxAd?) {}
        override fun onAdDisplayed(ad: MaxAd?) {}
        override fun onAdClicked(ad: MaxAd?) {}
        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {}
    }
}
