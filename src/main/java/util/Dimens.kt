package util

import app.ui.dpToPx
import app.ui.dpToPxInt

/**
 * The app.ui density helpers in function form.
 */
object Dimens {
    fun dpToPx(value: Float): Float = value.dpToPx

    fun dpToPx(value: Int): Int = value.dpToPxInt

    fun dpToPxInt(value: Int): Int = value.dpToPxInt

    fun dp(value: Float): Float = value.dpToPx
}
