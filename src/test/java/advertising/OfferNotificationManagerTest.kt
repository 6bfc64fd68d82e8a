/*
 * Checks that notifyOffer posts notification 1121 and that its content intent targets the offer
 * activity class.
 */
package advertising

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AdTestApp::class)
class OfferNotificationManagerTest {

    @Test
    fun postsTheOfferNotificationThatOpensTheOfferScreen() {
        val app = RuntimeEnvironment.getApplication()
        OfferNotificationManager(app).notifyOffer()
        // getNotification looks the posted notification up by its id. savedIntent is the intent
        // that its PendingIntent was built from.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1121)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("weight.watcher.ads.MoPubOfferActivity", intent.component?.className)
    }
}
