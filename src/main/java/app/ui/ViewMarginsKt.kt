/*
 * Sets margins directly, or from an insets listener that adds system-bar insets to given base
 * margins on each dispatch. Each path casts layoutParams to MarginLayoutParams, so the view needs
 * margin-capable params, and assigns layoutParams back so the change takes effect.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // A null argument leaves that side's current margin unchanged.
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

fun View.setBottomMarginWithInsets(bottom: Int) {
    setInsetsListener { btnView, insets, _ ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val params = btnView.layoutParams as ViewGroup.MarginLayoutParams

        // The base comes from the argument, not the current margin, so repeated dispatches don't
        // accumulate: 16 with a 48 px bar gives 64 each time.
        params.bottomMargin = bottom + systemBars.bottom
        btnView.layoutParams = params

        insets.passThrough()
    }
}

fun View.setTopMarginWithInsets(top: Int) {
    setInsetsListener { btnView, insets, _ ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val params = btnView.layoutParams as ViewGroup.MarginLayoutParams

        params.topMargin = top + systemBars.top
        btnView.layoutParams = params

        insets.passThrough()
    }
}

/** Returns the insets unchanged so the listener passes them on. */
fun WindowInsetsCompat.passThrough(): WindowInsetsCompat = this

fun View.setMarginsWithInsets(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    setInsetsListener { _, windowInsetsCompat, _ ->
        val params = layoutParams as ViewGroup.MarginLayoutParams
        val systemBars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only sides given a value get their inset; top = 8 with a 24 px status bar gives 32.
        left?.let { params.leftMargin = it + systemBars.left }
        top?.let { params.topMargin = it + systemBars.top }
        right?.let { params.rightMargin = it + systemBars.right }
        bottom?.let { params.bottomMargin = it + systemBars.bottom }
        layoutParams = params
        windowInsetsCompat.passThrough()
    }
}
