package pj

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of GenericRecyclerView: its holder class needs a constructor taking the inflated View.
 */
interface RecyclerItem {
    fun viewType(): Int

    @LayoutRes
    fun layoutRes(): Int

    fun viewHolderClass(): Class<out RecyclerView.ViewHolder>
}
