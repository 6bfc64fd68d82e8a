/*
 * Shows weight entries in a RecyclerView through PlotWeightViewHolder and the shared listener.
 * submitList diffs the held items against the new list, swaps the contents, then dispatches only
 * the changes.
 */
package weight.watcher.fitnesslose.ui.main.plot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.weight.chart.WeightEventListener
import app.weight.chart.WeightListItem
import app.weight.chart.WeightListItem.Item as DatedWeightItem
import weight.watcher.fitnesslose.R

class PlotAdapter(
    private val actionInterface: WeightEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created from the first parent's context and reused for every later view.
     */
    private lateinit var inflater: LayoutInflater
    private val dataList: MutableList<WeightListItem> = mutableListOf()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlotWeightViewHolder) {
            // Every position is cast to DatedWeightItem, so the list must hold only that subtype.
            holder.bind(actionInterface, dataList[position] as DatedWeightItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!this::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
        val view = inflater.inflate(R.layout.item_plot_weight, parent, false)
        return PlotWeightViewHolder(view)
    }

    fun submitList(list: List<WeightListItem>) {
        // The diff runs before dataList is cleared, since PlotDiffUtils holds dataList itself as
        // the old list; true also detects moves.
        val diffResult = DiffUtil.calculateDiff(PlotDiffUtils(dataList, list), true)
        dataList.clear()
        dataList.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }
}
