/*
 * RecyclerView adapter for a mixed list of header and language rows. Each LocaleListItem carries
 * its own view type, layout and holder class. submitList diffs the new list against the current
 * contents, swaps them in and dispatches fine-grained updates. Binding casts each item to the
 * variant that matches its holder.
 */
package weight.watcher.fitnesslose.ui.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import locale.ActionInterface
import locale.LocaleListItem

class LanguageAdapter(
    private val actionInterface: ActionInterface,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created from the first parent's context and reused after that.
     */
    private lateinit var layoutInflater: LayoutInflater
    private val dataSet: MutableList<LocaleListItem> = arrayListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LanguageViewHolder -> {
                holder.bind(
                    dataSet[position] as LocaleListItem.Language,
                    actionInterface
                )
            }
            is LanguageHeaderViewHolder -> {
                holder.bind(
                    dataSet[position] as LocaleListItem.Header
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // The item type supplies both the layout and the view holder class to build
        return dataSet.first { it.viewType == viewType }.let {
            val view = layoutInflater.inflate(it.layoutId, parent, false)
            // Reflection needs the holder class to declare a constructor taking a single View, as
            // both holders here do.
            it.viewHolderClass.getDeclaredConstructor(View::class.java).newInstance(view)
        }
    }

    fun submitList(list: List<LocaleListItem>) {
        // The diff must run before dataSet is cleared, because the callback reads dataSet as the
        // old list; true turns on move detection.
        val diffResult = DiffUtil.calculateDiff(LanguageDiffUtil(dataSet, list), true)
        dataSet.clear()
        dataSet.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataSet[position].viewType
    }
}
