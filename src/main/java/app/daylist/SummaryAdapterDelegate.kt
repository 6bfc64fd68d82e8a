/*
 * Supplies two adapter delegates for the top row of the day list; both inflate the same layout and
 * fill its title and body labels, the header with fixed texts and the summary with a count.
 */
package app.daylist

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import weight.watcher.fitnesslose.R

/**
 * The top row of the day list: an invitation to start before any day is done ([DailyWorkoutItem.Header]),
 * then the days done so far ([DailyWorkoutItem.Summary]).
 */
class SummaryAdapterDelegate {

    fun createHeaderDelegate(): AdapterDelegate<List<DailyWorkoutItem>> =
        adapterDelegate<DailyWorkoutItem.Header, DailyWorkoutItem>(R.layout.item_daily_summary) {
            // Looked up once when the row is created; bind then runs again for each item shown in
            // that row.
            val title: TextView = itemView.findViewById(R.id.summaryTitleLabel)
            val body: TextView = itemView.findViewById(R.id.summaryBodyLabel)
            bind {
                title.text = item.localeRepository.getString(R.string.daily_plan_title)
                body.text = item.localeRepository.getString(R.string.daily_plan_start)
            }
        }

    fun createSummaryDelegate(): AdapterDelegate<List<DailyWorkoutItem>> =
        adapterDelegate<DailyWorkoutItem.Summary, DailyWorkoutItem>(R.layout.item_daily_summary) {
            val title: TextView = itemView.findViewById(R.id.summaryTitleLabel)
            val body: TextView = itemView.findViewById(R.id.summaryBodyLabel)
            bind {
                title.text = item.localeRepository.getString(R.string.daily_plan_title)
                // The completed count comes first, then the total: 3 done out of 30 workouts fills
                // the two placeholders with 3 and 30.
                body.text = String.format(
                    item.localeRepository.getString(R.string.daily_plan_done), item.completedWorkouts.size, item.workouts.size
                )
            }
        }
}
