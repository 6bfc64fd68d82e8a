package com.elrono.show.repository.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Draws the spanned text in the given typeface; a null typeface leaves the text as it is.
 */
open class CustomTypefaceSpan(family: String, private val typeface: Typeface?) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) = apply(ds)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    protected open fun apply(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
    }
}
