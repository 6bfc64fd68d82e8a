package app.ui

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Keeps the activity in portrait; the sensor still picks between upright and upside down.
 */
fun lockPortrait(activity: Activity) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
}

/**
 * Keeps the activity in landscape; the sensor still picks between the two landscape sides.
 */
fun lockLandscape(activity: Activity) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}
