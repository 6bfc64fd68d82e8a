package weight.watcher.base.util.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import pj.RecyclerItem

/**
 * Generic adapter implementation. Every item implements RecyclerItem, which provides the
 * view type, the view holder class and the layout resource used for the creation of the ViewHolder instance.
 *
 * Changes between the old and the new items are computed with the given Diff util. All of the data
 * is stored in the dataList.
 */
abstract class GenericRecyclerView<ITEM : RecyclerItem>(private val diffUtil: GenericDiffUtil<ITEM>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ITEM, position: Int)

    private val dataList: MutableList<ITEM> = ArrayList()
    private lateinit var layoutInflater: LayoutInflater

    override fun getItemViewType(position: Int): Int {
        return dataList[position].viewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Created once from the first parent's context and reused for all later view types.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // The view holder is created reflectively from the class of the first item with this view type.
        val filteredInstance = dataList.first { it.viewType() == viewType }
        val inflatedView = layoutInflater.inflate(filteredInstance.layoutRes(), parent, false)
        // The holder class must declare a constructor taking a single View, or this throws.
        return filteredInstance.viewHolderClass().getDeclaredConstructor(View::class.java).newInstance(inflatedView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = dataList[position]
        bindViewHolder(holder, element, position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Always when you will call submitList, the whole content of the adapter is replaced
     * by the new list and the differences are dispatched to the adapter.
     * @param newList is the new list of items.
     */
    fun submitList(newList: List<ITEM>) {
        // The diff must be computed from the current items before they are replaced. It is
        // dispatched after the swap, so that rebinding reads the new items.
        diffUtil.setNewItems(dataList, newList)
        // True enables move detection.
        val diff = DiffUtil.calculateDiff(diffUtil, true)
        dataList.clear()
        dataList.addAll(newList)
        diff.dispatchUpdatesTo(this)
    }
}
