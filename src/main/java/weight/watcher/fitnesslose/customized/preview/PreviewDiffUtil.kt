package weight.watcher.fitnesslose.customized.preview

import androidx.recyclerview.widget.DiffUtil
import app.workout.adapter.ListRow

/**
 * Rows are matched by class alone, so any two rows of the same type count as one item and only
 * their contents are compared.
 */
class PreviewDiffUtil(
    private val oldList: List<ListRow>,
    private val newList: List<ListRow>
): DiffUtil.Callback() {
    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     *
     * Two rows represent the same item when they are of the same row type.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     * @return True if the two items represent the same object or false if they are different.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition]::class == newList[newItemPosition]::class

    /**
     * Returns the size of the old list.
     *
     * @return The size of the old list.
     */
    override fun getOldListSize(): Int = oldList.size

    /**
     * Returns the size of the new list.
     *
     * @return The size of the new list.
     */
    override fun getNewListSize(): Int = newList.size

    /**
     * Called by the DiffUtil to check whether two items have the same data.
     *
     * This method is called only if [areItemsTheSame] returns
     * `true` for these items.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list which replaces the
     * oldItem
     * @return True if the contents of the items are the same or false if they are different.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // With no else branch, every ListRow subtype needs a case here. Spacer rows always compare
        // equal; other rows compare with ==, and a new row of a different type counts as changed.
        return when (val oldItem = oldList[oldItemPosition]) {
            is ListRow.SetsCountRow -> oldItem == newList[newItemPosition] as? ListRow.SetsCountRow ?: return false
            is ListRow.SpacerRow -> return true
            is ListRow.WorkoutRow -> {
                oldItem == newList[newItemPosition] as? ListRow.WorkoutRow ?: return false
            }
        }
    }

}
