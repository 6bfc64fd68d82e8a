/*
 * Turns a list of weight entries into chart points and a matching x-axis label formatter for four
 * fixed ranges. Each range measures x as a whole-day or whole-month offset from the first entry's
 * date. It scans those offsets one by one and collects the entries that fall in each. The hour and
 * year ranges average a bucket and centre it at offset + 0.5, while the week and month ranges keep
 * one entry at the whole offset. The formatters of the month, week and year ranges add x back onto
 * that same start date to rebuild a label, so createEntries and createFormatter have to be given
 * the same list.
 */
package app.weight.chart

import androidx.annotation.StringRes
import app.core.CalendarUtils
import com.github.mikephil.charting.data.Entry
import weight.watcher.base.personal.entities.WeightEntry
import weight.watcher.fitnesslose.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Each subclass pairs a title and a description string resource with an x span, which starts at 0
 * and ends at 4, 31, 7 or 12, and supplies its own bucketing and labelling rules.
 */
sealed class ChartRange(
    @StringRes val plotTitle: Int,
    val visibleMin: Float,
    val visibleMax: Float,
    @StringRes val description: Int,
) {

    /**
     * Builds the label formatter for the x values that createEntries produces from the same
     * dataList; when dataList is empty, the current time stands in for the start date.
     */
    abstract fun createFormatter(
        dataList: List<WeightEntry>,
        forEntries: List<Entry>
    ): ValueFormatter

    /**
     * Expects dataList in ascending date order, since the first element is read as the start of
     * the span and the last as its end.
     */
    abstract fun createEntries(
        dataList: List<WeightEntry>
    ): List<Entry>

    object HourRange : ChartRange(R.string.last_4_hours, 0f, 4f, R.string.hour_range_description) {

        override fun createFormatter(
            dataList: List<WeightEntry>,
            forEntries: List<Entry>
        ): ValueFormatter {
            val startDate = dataList.firstOrNull()?.date ?: Calendar.getInstance()
            // Calendar.HOUR is the 12-hour-clock field, so hour lies in 0 to 11.
            val hour = startDate[Calendar.HOUR]
            return HourFormatter(hour)
        }

        // Buckets by calendar day, not by hour: each day offset from the first entry that has
        // readings becomes one point holding their mean.
        override fun createEntries(dataList: List<WeightEntry>): List<Entry> {
            // Empty input gives no points, and a lone entry skips the scan and sits at 0.5, the
            // middle of the first slot.
            if (dataList.isEmpty()) {
                return emptyList()
            } else if (dataList.size == 1) {
                return listOf(Entry(0.5f, dataList.first().weight.toFloat()))
            }
            val endDate = dataList.lastOrNull()?.date ?: Calendar.getInstance()
            val startDate = dataList.firstOrNull()?.date ?: Calendar.getInstance()
            // toDays truncates, so entries 36 hours apart give 1 and days 0 to 2 are scanned.
            val diffInDays = TimeUnit.MILLISECONDS.toDays(endDate.timeInMillis - startDate.timeInMillis)

            val entries = mutableListOf<Entry>()
            // The range is inclusive and runs one past diffInDays, so the last entry's day is
            // still reached when the time of day pushes it past the truncated count, as with 20:00
            // to 08:00 the next day, where diffInDays is 0.
            for (x in 0..diffInDays + 1) {
                // A fresh copy is made on each pass so that adding days never moves startDate
                // itself.
                val date = Calendar.getInstance().apply { timeInMillis = startDate.timeInMillis }
                date.add(Calendar.DAY_OF_YEAR, x.toInt())
                val sameDate = dataList.filter { CalendarUtils.isSameDay(date, it.date) }
                if (sameDate.isNotEmpty()) {
                    // Mean of the day's weights: readings of 70 and 72 at offset 2 give 71,
                    // plotted at x = 2.5, the middle of that day's slot.
                    val value = sameDate.map { it.weight }.reduce { acc, weight -> acc + weight }.toFloat() / sameDate.size
                    entries.add(Entry(x + 0.5f, value))
                }
            }
            return entries
        }

        class HourFormatter(private val hour: Int): ValueFormatter {
            override fun format(value: Float): String {
                // For hour 3 and value 2, v is 5, which stays 5 after the wrap at 24; 5 % 4 is 1,
                // so the label is 6.
                val v = hour.toFloat() + value
                // Wraps the hour offset into one of four 6-hour tick labels
                return String.format("%d", (((v - (v/24f).toInt() * 24f) % 4) * 6).toInt())
            }
        }
    }

    object MonthRange : ChartRange(R.string.last_month, 0f, 31f, R.string.month_range_description){

        override fun createFormatter(
            dataList: List<WeightEntry>,
            forEntries: List<Entry>
        ): ValueFormatter {
            val startDate = dataList.firstOrNull()?.date ?: Calendar.getInstance()
            return DayOfMonthFormatter(startDate)
        }

        override fun createEntries(dataList: List<WeightEntry>): List<Entry> {
            if (dataList.isEmpty()) {
                return emptyList()
            } else if (dataList.size == 1) {
                return listOf(Entry(0.5f, dataList.first().weight.toFloat()))
            }
            val endDate = dataList.lastOrNull()?.date ?: Calendar.getInstance()
            val startDate = dataList.firstOrNull()?.date ?: Calendar.getInstance()

            val diffInDays = TimeUnit.MILLISECONDS.toDays(endDate.timeInMillis - startDate.timeInMillis)

            val entries = mutableListOf<Entry>()
            for (x in 0..diffInDays + 1) {
                val date = Calendar.getInstance().apply { timeInMillis = startDate.timeInMillis }
                date.add(Calendar.DAY_OF_YEAR, x.toInt())
                // Unlike the hour range, only one reading per day is used: find returns the first
                // entry on that day in list order, and the rest are ignored.
                val sameDate = dataList.find { CalendarUtils.isSameDay(date, it.date) }
                sameDate?.let {
                    // x is the whole-day offset, which DayOfMonthFormatter labels with that day.
                    entries.add(Entry(x.toFloat(), it.weight.toFloat()))
                }
            }
            return entries
        }

        class DayOfMonthFormatter(private val startDate: Calendar): ValueFormatter {
            override fun format(value: Float): String {
                val date = Calendar.getInstance().apply { timeInMillis = startDate.timeInMillis }
                // The x value is rounded to a whole day offset, so with a start on the 30th of a
                // 31-day month, value 3 lands on the 2nd of the next month and is labelled 2.
                date.add(Calendar.DAY_OF_YEAR, value.roundToInt())
                return String.format("%d",date[Calendar.DAY_OF_MONTH])
            }
        }
    }

    object WeekRange : ChartRange(R.string.last_week, 0f, 7f, R.string.week_range_description){

        override fun createFormatter(
            dataList: List<WeightEntry>,
            forEntries: List<Entry>
        ): ValueFormatter {
            // The formatter keeps the whole list and rereads its first date on every call instead
            // of fixing the start date here.
            return WeekLabelFormatter(dataList)
        }

        override fun createEntries(dataList: List<WeightEntry>): List<Entry> {
            if (dataList.isEmpty()) {
                return emptyList()
            } else if (dataList.size == 1) {
                return listOf(Entry(0.5f, dataList.first().weight.toFloat()))
            }
            val endDate = dataList.lastOrNull()?.date ?: Calendar.getInstance()
            val startDate = dataList.firstOrNull()?.date ?: Calendar.getInstance()

            val diffInDays = TimeUnit.MILLISECONDS.toDays(endDate.timeInMillis - startDate.timeInMillis)

            val entries = mutableListOf<Entry>()
            for (x in 0..diffInDays + 1) {
                val date = Calendar.getInstance().apply { timeInMillis = startDate.timeInMillis }
                date.add(Calendar.DAY_OF_YEAR, x.toInt())
                // Keeps only the first reading of each day, as the month range does, and plots it
                // at the whole day offset.
                val sameDate = dataList.find { CalendarUtils.isSameDay(date, it.date) }
                sameDate?.let {
                    entries.add(Entry(x.toFloat(), it.weight.toFloat()))
                }
            }
            return entries
        }

        class WeekLabelFormatter(private val dataList: List<WeightEntry>): ValueFormatter {
            /**
             * One SimpleDateFormat per formatter, in the default locale, turns each label into a
             * short month name followed by the day number.
             */
            private val dateFormat: SimpleDateFormat = SimpleDateFormat("MMM, d", Locale.getDefault())

            override fun format(value: Float): String {
                val startDate = dataList.firstOrNull()?.date ?: Calendar.getInstance()
                val date = Calendar.getInstance().apply { timeInMillis = startDate.timeInMillis }
                // toInt truncates toward zero, so 2.9 still labels offset 2, whereas the month and
                // year formatters round.
                date.add(Calendar.DAY_OF_YEAR, value.toInt())
                return dateFormat.format(date.time)
            }
        }
    }

    object YearRange : ChartRange(R.string.last_year, 0f, 12f, R.string.year_range_description){

        override fun createFormatter(
            dataList: List<WeightEntry>,
            forEntries: List<Entry>
        ): ValueFormatter {
            val startDate = dataList.firstOrNull()?.date ?: Calendar.getInstance()
            val dateFormat: SimpleDateFormat = SimpleDateFormat("MMM", Locale.getDefault())
            return MonthLabelFormatter(dateFormat, startDate)
        }

        /**
         * Buckets by calendar month counted from the first entry, averaging all readings in each
         * month and placing the point at offset + 0.5.
         */
        override fun createEntries(dataList: List<WeightEntry>): List<Entry> {
            if (dataList.isEmpty()) {
                return emptyList()
            } else if (dataList.size == 1) {
                return listOf(Entry(0.5f, dataList.first().weight.toFloat()))
            }
            val endDate = dataList.lastOrNull()?.date ?: Calendar.getInstance()
            val startDate = dataList.firstOrNull()?.date ?: Calendar.getInstance()
            // Days divided by 12 sets how many month steps are scanned, so 365 days gives 30 and
            // months 0 to 31 are checked.
            val diffInDays = TimeUnit.MILLISECONDS.toDays(endDate.timeInMillis - startDate.timeInMillis) / 12

            val entries = mutableListOf<Entry>()
            for (x in 0..diffInDays + 1) {
                val date = Calendar.getInstance().apply { timeInMillis = startDate.timeInMillis }
                date.add(Calendar.MONTH, x.toInt())
                val sameDate = dataList.filter { CalendarUtils.isSameMonth(date, it.date) }
                if (sameDate.isNotEmpty()) {
                    // For a month with readings of 80, 81 and 82 at offset 4, the point is 81 at x
                    // = 4.5.
                    val value = sameDate.map { it.weight }.reduce { acc, weight -> acc + weight }.toFloat() / sameDate.size
                    entries.add(Entry(x + 0.5f, value))
                }
            }
            return entries
        }

        class MonthLabelFormatter(private val format: SimpleDateFormat, private val calendar: Calendar): ValueFormatter {
            override fun format(value: Float): String {
                val date = Calendar.getInstance().apply { timeInMillis = calendar.timeInMillis }
                // Rounding sends x = 4.5 to month offset 5 and x = 4.4 to offset 4 before the
                // months are added.
                date.add(Calendar.MONTH, value.roundToInt())
                // Only the first letter of the localized short month name is kept, and it is
                // lowercased, so a May label becomes m.
                return format.format(date.time)
                    .take(1)
                    .lowercase(Locale.getDefault())
            }
        }
    }
}
