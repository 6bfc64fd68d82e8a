package app.ui

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextRangesTest {

    @Test
    fun spanCoversTheWholeMatch() {
        val text = SpannableString("12. Squat")
        val span = ForegroundColorSpan(0)

        text.toString().findAllRanges(Regex("(\\d+.)")).forEach { text.applySpan(span, it) }

        assertEquals("12.", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
    }
}
