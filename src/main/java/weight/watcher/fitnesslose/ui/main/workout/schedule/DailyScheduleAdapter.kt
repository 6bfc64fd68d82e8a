/*
 * Builds one schedule row for each entry in daysSet by inflating item_daily_schedule into a
 * DailyScheduleViewHolder. It then passes the row position, the shared locale repository, the day
 * list, the completed list and the listener to bind, which fills in the row.
 */
package weight.watcher.fitnesslose.ui.main.workout.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.daylist.ActionListener
import app.locale.LocaleRepository
import weight.watcher.base.personal.entities.CompletedDay
import ru.lannera.trainer.fit.db.captug.entities.WorkoutByDaysDto
import weight.watcher.fitnesslose.R

class DailyScheduleAdapter(
    private val localeRepository: LocaleRepository,
    private val daysSet: List<WorkoutByDaysDto>,
    private val completed: List<CompletedDay>,
    private val actionInterface: ActionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created from the first parent's context in onCreateViewHolder and reused for every later
     * row.
     */
    private lateinit var inflater: LayoutInflater

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DailyScheduleViewHolder) {
            holder.bind(position, localeRepository, daysSet, completed, actionInterface)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }

        val view = inflater.inflate(R.layout.item_daily_schedule, parent, false)
        return DailyScheduleViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count comes from daysSet alone, so completed may be shorter than it or empty.
        return daysSet.size
    }
}
