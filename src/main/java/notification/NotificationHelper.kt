package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * Owns the app's notification channel "NoticeChannel", which the reminder posts to.
 */
class NotificationHelper(context: Context) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        manager.createNotificationChannel(
            NotificationChannel("NoticeChannel", "Reminders", NotificationManager.IMPORTANCE_HIGH)
        )
    }

    fun cancelAll() {
        manager.cancelAll()
    }
}
