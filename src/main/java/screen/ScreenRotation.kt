package screen

import android.app.Activity
import android.content.pm.ActivityInfo

/** Holds an activity in the orientation it has now, or lets it turn with the device again. */
object ScreenRotation {
    fun isLocked(activity: Activity) = activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    fun lock(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    fun unlock(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
