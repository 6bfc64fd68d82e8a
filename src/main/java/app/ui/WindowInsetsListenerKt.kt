/*
 * Installs a window-insets listener whose block receives the view's padding from when the listener
 * was set, and then requests an insets dispatch. Whatever the block returns is what the listener
 * returns for that dispatch.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.setInsetsListener(
    block: (view: View, insets: WindowInsetsCompat, initialPadding: Rect) -> WindowInsetsCompat
) {
    // Captured once, so padding the block sets later does not change the base it receives.
    val initialPadding = captureInitialPadding()

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        invokeInsetsBlock(block, initialPadding, view, insets)
    }

    requestInsetsWhenAttached()
}

fun View.requestInsetsWhenAttached() {
    // An attached view is asked for insets at once; otherwise the request waits for the first
    // attach.
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first, so it acts only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

private fun invokeInsetsBlock(
    block: (view: View, insets: WindowInsetsCompat, initialPadding: Rect) -> WindowInsetsCompat,
    initialPadding: Rect,
    view: View,
    insets: WindowInsetsCompat
) = block(view, insets, initialPadding)

private fun View.captureInitialPadding() = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
