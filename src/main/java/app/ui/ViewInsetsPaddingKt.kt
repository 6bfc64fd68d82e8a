/*
 * Sets targetView's bottom padding from a base padding plus the system-bar bottom inset. The base
 * is the receiver's padding when the listener was set.
 */
package app.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat

fun View.applySystemBarPadding(targetView: View = this) {
    setInsetsListener { _, insets, initialPadding ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Using the captured base keeps repeated dispatches from stacking: 16 plus a 48 px bar
        // stays 64.
        targetView.setPadding(
            targetView.paddingLeft,
            targetView.paddingTop,
            targetView.paddingRight,
            initialPadding.bottom + systemBars.bottom
        )
        insets.passThrough()
    }
}
