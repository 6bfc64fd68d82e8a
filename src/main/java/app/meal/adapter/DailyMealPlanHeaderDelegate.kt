/*
 * Binds the week header row of the meal schedule list. It puts the week number into a localized
 * string and shows the date range of the week containing today, from the locale's first weekday
 * through six days later.
 */
package app.meal.adapter

import app.core.CalendarUtils
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import weight.watcher.meal.R
import weight.watcher.meal.databinding.ItemDailyMealPlanHeaderBinding

class DailyMealPlanHeaderDelegate {

    /**
     * One formatter per delegate, fixed to the default locale at creation; it gives the full month
     * name and a two-digit day.
     */
    private val dateFormat = SimpleDateFormat("MMMM dd", Locale.getDefault())

    fun createAdapterDelegate() = adapterDelegateViewBinding<MealScheduleListItem.WeekHeaderItem, MealScheduleListItem, ItemDailyMealPlanHeaderBinding>(
        { layoutInflater, root -> ItemDailyMealPlanHeaderBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is MealScheduleListItem.WeekHeaderItem }
    ) {
        bind {
            binding.apply {
                weekView.text = String.format(getString(R.string.week_number), item.weekNumber)
                val firstDayOfWeek = Calendar.getInstance().apply {
                    CalendarUtils.normalize(this)
                    set(Calendar.DAY_OF_WEEK, this.firstDayOfWeek)
                }

                // Last day of the same week
                val lastDayOfWeek = Calendar.getInstance().apply {
                    CalendarUtils.normalize(this)
                    timeInMillis = firstDayOfWeek.timeInMillis
                    // Adding days rolls over month and year, so a week starting on day 28 of a
                    // 30-day month ends on day 4 of the next.
                    add(Calendar.DAY_OF_WEEK, 6)
                }
                dateView.text = String.format("%s - %s", dateFormat.format(firstDayOfWeek.time), dateFormat.format(lastDayOfWeek.time))
            }
        }
    }
}
