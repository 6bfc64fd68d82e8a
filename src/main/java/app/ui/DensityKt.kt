/*
 * Dp-to-pixel helpers multiply by the display density. The Float and Int forms use the application
 * context, and the Int form truncates toward zero. isRtl reads a boolean resource.
 */
package app.ui

import android.content.Context
import app.context.BaseApplication
import com.elrono.show.repository.util.R

fun Context.toPixels(value: Float) =
    value * density

val Context.density
    get() = resources.displayMetrics.density

val Float.dpToPx
    get() = BaseApplication.applicationContext.toPixels(this)

val Int.dpToPxInt
    get() = BaseApplication.applicationContext.toPixels(this.toFloat()).toInt()

val Context.isRtl
    get() = resources.getBoolean(R.bool.is_rtl)
