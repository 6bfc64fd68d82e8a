/*
 * Builds and posts one high-importance notification that leads to the offer screen; calling
 * notifyOffer again replaces the notification already shown.
 */
package advertising

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import weight.watcher.ads.R

/**
 * Posts the special-offer notification (id 1121, which OfferNotificationHandler.cancelNotification
 * cancels). Tapping it, or the system showing it full screen, opens the offer screen.
 */
class OfferNotificationManager(private val context: Context) {

    fun notifyOffer() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an id that already exists does not add a second channel.
        manager.createNotificationChannel(
            NotificationChannel("offers", context.getString(R.string.offer_channel_name), NotificationManager.IMPORTANCE_HIGH)
        )
        // The target activity is named by a string, so the compiler does not check it; NEW_TASK
        // lets it start from a context that is not an activity.
        val intent = Intent().setClassName(context, "weight.watcher.ads.MoPubOfferActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls;
        // FLAG_IMMUTABLE stops whoever sends it from filling in the intent.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, "offers")
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(context.getString(R.string.offer_notification_title))
            .setContentText(context.getString(R.string.offer_notification_text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setFullScreenIntent(pendingIntent, true)
            .setAutoCancel(true)
            .build()
        manager.notify(1121, notification)
    }
}
