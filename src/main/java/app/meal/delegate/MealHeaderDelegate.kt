/*
 * Builds the adapter delegate for header rows in a MealListItem list. It inflates the header
 * binding and claims only HeaderItem entries. On each bind it fills the week and date views from
 * two string resources.
 */
package app.meal.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import weight.watcher.meal.R
import weight.watcher.meal.databinding.ItemDailyMealPlanHeaderBinding

class MealHeaderDelegate {

    /**
     * Formats the month name and two-digit day in the default locale captured when the delegate is
     * constructed.
     */
    private val dateFormat = SimpleDateFormat("MMMM dd", Locale.getDefault())

    fun createDelegate(): AdapterDelegate<List<MealListItem>> {
        return adapterDelegateViewBinding<MealListItem.HeaderItem, MealListItem, ItemDailyMealPlanHeaderBinding>(
            { inflater: LayoutInflater, parent: ViewGroup ->
                ItemDailyMealPlanHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is MealListItem.HeaderItem }
        ) {
            bind { _ ->
                binding.weekView.text = String.format(getString(R.string.j), item.week)
                // The date is today's at bind time, not a value taken from the item.
                binding.dateView.text = String.format(
                    getString(R.string.i),
                    dateFormat.format(Date())
                )
            }
        }

    }
}
