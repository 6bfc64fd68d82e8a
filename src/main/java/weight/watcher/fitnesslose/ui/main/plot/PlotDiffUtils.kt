/*
 * Compares two weight item lists for DiffUtil. Items match when the new one's class equals or
 * extends the old one's, and contents match when both are DatedWeightItem with equal weight.
 */
package weight.watcher.fitnesslose.ui.main.plot

import androidx.recyclerview.widget.DiffUtil
import app.weight.chart.WeightListItem
import app.weight.chart.WeightListItem.Item as DatedWeightItem

class PlotDiffUtils(
    private val oldList: List<WeightListItem>,
    private val newList: List<WeightListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val first = oldList[oldPosition]
        val second = newList[newPosition]
        // Identity ignores the data, so any two items of the same class count as the same row,
        // moved or updated.
        return first::class.java.isAssignableFrom(second::class.java)
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return when (val oldItem = oldList[oldPosition]) {
            is DatedWeightItem -> {
                with(newList[newPosition]) {
                    if (this !is DatedWeightItem) return false
                    return weight == oldItem.weight
                }
            }
        }
    }
}
