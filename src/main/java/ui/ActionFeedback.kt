package ui

import android.app.Activity
import android.view.HapticFeedbackConstants

/** A short attention cue for an ad that has just appeared: a haptic tap on the window. */
object ActionFeedback {
    fun trigger(activity: Activity) {
        activity.window.decorView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}
