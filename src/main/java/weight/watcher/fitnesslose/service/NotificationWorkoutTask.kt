/*
 * Schedules an exact daily alarm and posts the workout reminder when it fires. schedule sets a
 * one-shot wake-up alarm aimed at this receiver. When it fires, onReceive loads a round icon with
 * Glide inside a coroutine. It then hands the icon to showNotification, which builds and posts a
 * reminder that opens MainActivity.
 */
package weight.watcher.fitnesslose.service

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import base.BaseReceiver
import com.bumptech.glide.Glide
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import app.log.Logs
import notification.NotificationHelper
import notification.PendingIntentFactory
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.ui.main.MainActivity
import java.util.Calendar

class NotificationWorkoutTask :
    BaseReceiver() {
    companion object {
        /**
         * Defaults to 19:00 local time. The Intent and request code 0 are the same on every call,
         * so each call targets the same broadcast.
         */
        fun schedule(context: Context, hour: Int = 19, minute: Int = 0) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent =
                Intent(context, NotificationWorkoutTask::class.java).let {
                    PendingIntentFactory.getBroadcast(
                        context,
                        0,
                        it,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            // Next occurrence of hour:minute, today or tomorrow
            val calendar: Calendar = Calendar.getInstance().apply {
                // Example with hour 19 and minute 0: at 20:10 the hour is past, so the alarm goes
                // to tomorrow 19:00. At 19:00 or 19:30 the minute check also moves it to tomorrow.
                // At 18:45 it stays today.
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > hour) {
                    add(Calendar.DAY_OF_YEAR, 1)
                } else if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == hour) {
                    if (Calendar.getInstance().get(Calendar.MINUTE) >= minute) {
                        add(Calendar.DAY_OF_YEAR, 1)
                    }
                }
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.MILLISECOND, 0)
                set(Calendar.SECOND, 0)
            }

            // From Android M on, setExactAndAllowWhileIdle lets the alarm fire during Doze; older
            // versions use plain setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    intent,
                )
            } else {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    intent,
                )
            }
        }
    }


    /**
     * Posts the reminder on channel NoticeChannel under a fixed id, with the alarm body also shown
     * as expandable big text.
     */
    fun showNotification(context: Context, icon: Bitmap) {
        val manager = NotificationHelper(context)
        manager.cancelAll()

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "NoticeChannel")
                .apply {
                    setContentTitle(context.getString(R.string.reminder_title_alarm))
                    setContentText(context.getString(R.string.reminder_body_alarm))
                    setAutoCancel(true)
                    setSmallIcon(R.drawable.local_notification_doplhin46px)
                    setLargeIcon(icon)
                    setStyle(
                        NotificationCompat.BigTextStyle().bigText(context.getString(R.string.reminder_body_alarm))
                    )

                    // Default vibration is requested only when the VIBRATE permission is granted.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.VIBRATE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        setDefaults(Notification.DEFAULT_VIBRATE)
                    }


                    priority = Notification.PRIORITY_HIGH
                    // The red light blinks 500 ms on and 2000 ms off; private visibility hides the
                    // text on a secure lock screen.
                    setLights(Color.RED, 500, 2000)
                    setVisibility(NotificationCompat.VISIBILITY_PRIVATE)

                }
        // One PendingIntent opening MainActivity serves both the start_now action button and a tap
        // on the notification body.
        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntentFactory.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.addAction(0, context.getString(R.string.start_now), pendingIntent)
        builder.setContentIntent(pendingIntent)

        val mNotifyMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Because the id 6461 is fixed, a new reminder replaces any earlier one still shown.
        mNotifyMgr.notify(
            6461,
            builder.build()
        )

    }


    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Without a context there is nothing to load or post with.
        context ?: return
        // The coroutine runs the Glide load off the receiver callback and is not tied to the
        // receiver's lifetime.
        GlobalScope.launch {
            try {
                // submit returns a Future. fromFuture blocks on an io thread until the
                // circle-cropped bitmap is ready, and first suspends for that single value.
                val icon = Flowable.fromFuture(
                    Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.local_notification_doplhin92px)
                        .circleCrop()
                        .submit()
                )
                    .subscribeOn(Schedulers.io())
                    .asFlow()
                    .first()
                showNotification(
                    context,
                    icon
                )
            } catch (e: Exception) {
                // A load or posting failure is only logged, so no reminder appears that time.
                Logs.broadcaster.log(e.toString())
            }
        }
    }


}
