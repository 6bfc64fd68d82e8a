/*
 * Verifies the daily workout reminder through the shadow AlarmManager. When a test starts, the app
 * has already scheduled an alarm for the next 19:00. A boot broadcast schedules that same time
 * again after it is cancelled. Firing the alarm's PendingIntent posts a notification whose tap
 * opens MainActivity. reminder() peeks at the next scheduled alarm without consuming it, so tests
 * can call it repeatedly.
 */
package weight.watcher.fitnesslose.service

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weight.watcher.fitnesslose.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class NotificationWorkoutTaskTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager = app.getSystemService(AlarmManager::class.java)
    private fun reminder() = shadowOf(alarmManager).peekNextScheduledAlarm()

    @Test
    fun theAppSetsTheReminderForTheNext19() {
        val at = Calendar.getInstance().apply { timeInMillis = reminder()!!.triggerAtTime }
        assertEquals(listOf(19, 0, 0, 0), listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND).map(at::get))
        // The next 19:00 must be strictly ahead and at most one day away: at 18:00 it is one hour
        // ahead, at 20:00 it is 23 hours ahead.
        assertTrue(at.timeInMillis - System.currentTimeMillis() in 1..TimeUnit.DAYS.toMillis(1))
        assertEquals(NotificationWorkoutTask::class.java.name, shadowOf(reminder()!!.operation).savedIntent.component?.className)
    }

    @Test
    fun aRebootSetsTheReminderAgain() {
        val set = reminder()!!
        // Cancelling first means any alarm found afterwards was set by the boot handling, and it
        // must carry the same trigger time as before.
        alarmManager.cancel(set.operation)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(set.triggerAtTime, reminder()?.triggerAtTime)
    }

    @Test
    fun theAlarmPostsTheReminderThatOpensTheMainScreen() {
        reminder()!!.operation!!.send()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The receiver loads its icon off the main thread, so the main looper is run until it posts.
        repeat(500) { if (notifications.getNotification(6461) == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val intent = shadowOf(notifications.getNotification(6461)!!.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
    }
}
