package com.elrono.show.repository.util

import android.graphics.Typeface
import android.text.TextPaint

/**
 * Like CustomTypefaceSpan, and also sets the text size, given in pixels.
 */
class CustomTypefaceSizeSpan(family: String, typeface: Typeface?, private val size: Int) :
    CustomTypefaceSpan(family, typeface) {

    override fun apply(paint: TextPaint) {
        super.apply(paint)
        paint.textSize = size.toFloat()
    }
}
