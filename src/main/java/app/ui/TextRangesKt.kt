/*
 * Finds regex matches in text as Ranges whose upper bound is exclusive, then applies spans over
 * them. Matching "b" in "abc" gives Range(1, 2). findRangeByPattern and findRange return only the
 * first match, or null when nothing matches.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.util.Range
import java.util.regex.Pattern

fun findRangeByPattern(string: String, of: Pattern): Range<Int>? {
    val matcher = of.matcher(string)
    return if (matcher.find()) {
        Range.create(matcher.start(), matcher.end())
    } else null
}

fun String.findAllRanges(of: Regex): List<Range<Int>> {
    return of.findAll(this).map { m ->
        // upper is one past the last matched character, as in findRangeByPattern.
        Range.create(m.range.first, m.range.last + 1)
    }.toList()
}

fun SpannableString.findSpanRange(of: Regex) =
    toString().findRange(of)

fun String.findRange(of: Regex) =
    findRangeByPattern(this, of.toPattern())

/**
 * A null range, meaning no match, leaves the text without the span.
 */
fun SpannableString.applySpan(span: Any, range: Range<Int>?) {
    range?.let {
        setSpan(span, it.lower, it.upper, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun SpannableString.applySpanToMatch(span: Any, onText: String) {
    // onText is compiled as a regex, so characters such as "." or "(" act as pattern syntax rather
    // than literal text.
    applySpan(span, findSpanRange(Regex(onText)))
}
