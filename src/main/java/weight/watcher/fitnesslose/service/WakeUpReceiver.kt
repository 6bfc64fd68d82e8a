/*
 * Reschedules the workout reminder for its default 19:00 whenever any broadcast reaches this
 * receiver; the intent's action is not checked.
 */
package weight.watcher.fitnesslose.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WakeUpReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val scheduler = NotificationWorkoutTask.Companion
        context ?: return
        scheduler.schedule(context)
    }
}
