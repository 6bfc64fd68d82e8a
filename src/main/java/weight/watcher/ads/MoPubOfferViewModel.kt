/*
 * Hands advertising setup and offer-notification cancelling to two repositories, and lets callers
 * suspend until advertising initialization finishes; bannerImpressionSent is a plain flag kept
 * with the view model.
 */
package weight.watcher.ads

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import advertising.AdvertisingRepository
import app.ads.OfferNotificationHandler

class MoPubOfferViewModel(
    private val advertisingRepository: AdvertisingRepository,
    private val offerRepository: OfferNotificationHandler
) : ViewModel() {

    var bannerImpressionSent = false

    fun initializeAdvertising(activity: AppCompatActivity) {
        advertisingRepository.initialize(activity)
    }

    suspend fun getAdStatus() {
        // Only waits for initResult; the awaited result is discarded.
        advertisingRepository.initResult.await()
    }

    fun cancelNotification() {
        offerRepository.cancelNotification()
    }
}
