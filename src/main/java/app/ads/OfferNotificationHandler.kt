/*
 * Decides whether an incoming Firebase message raises an offer notification. It stays silent
 * within 4 hours of the stored installment time, for premium users and on emulators. Otherwise it
 * notifies only when the payload has a hushAdKey entry. cancelNotification removes id 1121.
 */
package app.ads

import android.app.NotificationManager
import android.content.Context
import advertising.isEmulator
import advertising.OfferNotificationManager
import app.paywall.Paywall
import com.google.firebase.messaging.RemoteMessage
import java.util.Calendar
import java.util.concurrent.TimeUnit

class OfferNotificationHandler(
    private val context: Context,
    private val payrollModule: Paywall
) {

    private val notificationId = 1121

    fun cancelNotification() {
        val nm: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(notificationId)
    }

    fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val lastPushTime = InstallmentPrefs.getInstallmentTime(context)
        // Example: a stored time of 10:00 and a message at 13:30 give 3.5 h, so it returns. A
        // stored 0 never blocks.
        if (Calendar.getInstance().timeInMillis - lastPushTime < TimeUnit.HOURS.toMillis(4)) {
            return
        }
        if (payrollModule.premiumFlag.load()) {
            return
        }
        if (isEmulator()) {
            return
        }

        val hushAdKey = data["hushAdKey"]
        if (hushAdKey != null) {
            OfferNotificationManager(context).notifyOffer()
        }
    }

}
