package app.ui

import java.util.Calendar

/**
 * Records are kept for days that have come: a date in the future is refused.
 */
object DateChecker {
    fun check(date: Calendar) = require(!date.after(Calendar.getInstance())) { "A date in the future: ${date.time}" }
}
