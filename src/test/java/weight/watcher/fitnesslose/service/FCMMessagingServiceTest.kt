/*
 * Checks how the messaging service handles an offer push. receiveOffer backdates the stored
 * install time and delivers a message carrying the hushAdKey data entry to a freshly created
 * service. It then returns whatever notification sits under the fixed id. The three tests vary
 * premium status and install age, and expect either a notification whose tap opens
 * MoPubOfferActivity or none at all.
 */
package weight.watcher.fitnesslose.service

import android.app.NotificationManager
import app.ads.InstallmentPrefs
import app.injection.AppComponent
import app.paywall.Paywall
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weight.watcher.ads.MoPubOfferActivity

@RunWith(RobolectricTestRunner::class)
class FCMMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val offer = RemoteMessage.Builder("sender@fcm.googleapis.com").addData("hushAdKey", "1").build()

    /**
     * Install time is written before delivery, so the service sees it when the message arrives: 5
     * hours and 1 hour fall on either side of the four-hour window the last test names.
     */
    private fun receiveOffer(installedHoursAgo: Long): android.app.Notification? {
        InstallmentPrefs.setInstallmentTime(app, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(installedHoursAgo))
        Robolectric.buildService(FCMMessagingService::class.java).create().get().onMessageReceived(offer)
        return shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1121)
    }

    @Test
    fun offerPushForAUserWhoIsNotPremiumOpensTheOfferScreen() {
        val intent = shadowOf(receiveOffer(5)!!.contentIntent).savedIntent
        assertEquals(MoPubOfferActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun offerPushForAPremiumUserPostsNothing() {
        // The premium flag is saved before delivery; with it set, nothing is posted even though
        // the install is 5 hours old and would otherwise qualify.
        AppComponent.of(app).get(Paywall::class.java).premiumFlag.save(true)
        assertNull(receiveOffer(5))
    }

    @Test
    fun offerPushWithinFourHoursOfInstallPostsNothing() {
        assertNull(receiveOffer(1))
    }
}
