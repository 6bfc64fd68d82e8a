package app.screen

import android.app.Activity
import android.view.View
import android.view.WindowManager

/** Whether the activity's window draws under the status bar, so its views must keep clear of it. */
@Suppress("DEPRECATION")
fun isEdgeToEdge(activity: Activity): Boolean =
    activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0 ||
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0
