/*
 * Binds a day header row, labelling it with the weekday name and date found by counting the item's
 * order in days from the first day of the current week.
 */
package app.meal.adapter

import app.core.CalendarUtils
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import weight.watcher.meal.databinding.ItemMealScheduleDayHeaderBinding

class MealScheduleDayHeaderDelegate {

    private val dateFormat = SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault())

    fun createAdapterDelegate() = adapterDelegateViewBinding<MealScheduleListItem.DayHeaderItem, MealScheduleListItem, ItemMealScheduleDayHeaderBinding>(
        { layoutInflater, root -> ItemMealScheduleDayHeaderBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is MealScheduleListItem.DayHeaderItem }
    ) {
        bind {
            binding.apply {
                // Day of the current week, counted from its first day
                val time = Calendar.getInstance().apply {
                    CalendarUtils.normalize(this)
                    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                    // Order 0 keeps the week's first day and order 6 gives its last, while larger
                    // values roll into later weeks.
                    add(Calendar.DAY_OF_WEEK, item.order)
                }
                dayHeaderView.text = dateFormat.format(time.time)
            }
        }
    }
}
