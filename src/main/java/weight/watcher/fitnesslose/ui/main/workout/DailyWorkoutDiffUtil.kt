package weight.watcher.fitnesslose.ui.main.workout

import androidx.recyclerview.widget.DiffUtil
import app.daylist.DailyWorkoutItem

class DailyWorkoutDiffUtil(
    private val oldList: List<DailyWorkoutItem>,
    private val newList: List<DailyWorkoutItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Any two items of the same subclass count as the same item, so ViewItem rows are never
        // treated as moves, only as changes.
        return oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        // Headers carry no compared content; any header replaces another without a change
        // animation.
        return if (oldItem is DailyWorkoutItem.Header) {
            newList[newItemPosition] is DailyWorkoutItem.Header
        } else if (oldItem is DailyWorkoutItem.Footer) {
            val newItem = newList[newItemPosition] as? DailyWorkoutItem.Footer?: return false
            oldItem == newItem
        } else if (oldItem is DailyWorkoutItem.ViewItem) {
            val newItem = newList[newItemPosition] as? DailyWorkoutItem.ViewItem?: return false
            // ViewItem rows compare only their view tags; other changes in the item go undetected.
            oldItem.view.tag == newItem.view.tag
        } else {
            false
        }
    }
}
