/*
 * Checks where spans land. A regex match must be covered from its start to its end.
 * formatDescription must colour the item numbers it adds, 1. and 2., and must not colour the 10
 * inside the text.
 */
package app.ui

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.util.DescriptionFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextRangesTest {

    @Test
    fun spanCoversTheWholeMatch() {
        val text = SpannableString("12. Squat")
        val span = ForegroundColorSpan(0)

        // The unescaped dot matches any character. On "12. Squat" the only match is the first
        // three characters, so the span must end right after the dot.
        text.toString().findAllRanges(Regex("(\\d+.)")).forEach { text.applySpan(span, it) }

        assertEquals("12.", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
    }

    @Test
    fun descriptionStylesTheItemsNumbersAndNoNumberInTheirText() {
        val text = DescriptionFormatter.formatDescription("Do 10 squats;Rest", RuntimeEnvironment.getApplication(), 0) as SpannableString

        val styled = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }

        assertEquals(listOf("1.", "2."), styled)
    }
}
