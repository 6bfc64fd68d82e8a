package weight.watcher.base.util.recycler

import androidx.recyclerview.widget.DiffUtil
import pj.RecyclerItem

/**
 * This is the Diff util for your recyclerView item adapter views. Items are the same when
 * they have the same class; to compare their contents you need to implement areContentTheSame().
 *
 * Unlike notifyDataSetChanged(), it only updates the items that are required to be updated.
 */
abstract class GenericDiffUtil<ITEM : RecyclerItem>: DiffUtil.Callback() {
    /**
     * Private copies, so the adapter can clear and refill its own list after the diff is computed.
     */
    private val oldList = ArrayList<ITEM>()
    private val newList = ArrayList<ITEM>()

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldModel: ITEM = oldList[oldItemPosition]
        val newModel: ITEM = newList[newItemPosition]
        // Any two items of the same class count as the same item; their contents then decide
        // between an update and no change.
        return oldModel::class == newModel::class
    }

    abstract fun areContentTheSame(oldModel: ITEM, newModel: ITEM): Boolean

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldModel: ITEM = oldList[oldItemPosition]
        val newModel: ITEM = newList[newItemPosition]

        return if (oldModel::class == newModel::class) {
            areContentTheSame(oldModel, newModel)
        } else false
    }

    /**
     * Must be called before every diff calculation, since the sizes and comparisons read only
     * these copies.
     */
    fun setNewItems(oldList: List<ITEM>, newList: List<ITEM>) {
        this.oldList.clear()
        this.oldList.addAll(oldList)
        this.newList.clear()
        this.newList.addAll(newList)
    }
}
