/*
 * Supplies an adapter delegate for DailyWorkoutItem.ViewItem entries, each carrying a ready-made
 * View that is hosted inside an item_view_band container. ViewItemMatcher selects the type,
 * ViewInflater inflates the container, and ViewDelegate moves the item's view into it on bind and
 * empties it again when the holder is recycled.
 */
package app.daylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import weight.watcher.fitnesslose.R

class PlaceholderAdapter {
    fun createDelegate(): AdapterDelegate<List<DailyWorkoutItem>> =
        adapterDelegate<DailyWorkoutItem.ViewItem, DailyWorkoutItem>(
            R.layout.item_view_band, ViewItemMatcher(), ViewInflater, ViewDelegate
        )

    /**
     * Inflates the container layout without attaching it to the parent.
     */
    object ViewInflater : (ViewGroup, Int) -> View {
        override fun invoke(parentGroup: ViewGroup, layoutId: Int): View {
            return LayoutInflater.from(parentGroup.context).inflate(layoutId, parentGroup, false)
        }
    }

    object ViewDelegate : (AdapterDelegateViewHolder<DailyWorkoutItem.ViewItem>) -> Unit {
        override fun invoke(holder: AdapterDelegateViewHolder<DailyWorkoutItem.ViewItem>) {
            holder.bind {
                val rootView = (holder.itemView as ViewGroup)
                // Clears whatever an earlier bind left, so the container holds at most one child.
                rootView.removeAllViews()
                val view = holder.item.view
                // Detach the view from its previous parent before adding it here
                val parent = view.parent
                // Clearing the whole old parent also removes any siblings it held, not only this
                // view.
                if (parent is ViewGroup) {
                    (view.parent as ViewGroup).removeAllViews()
                }
                // The add happens only once the view has no parent, since addView throws for a
                // view that already has one.
                if (view.parent == null) {
                    rootView.addView(view)
                }
            }
            // Emptying the container on recycle frees the hosted view so another holder can attach
            // it.
            holder.onViewRecycled {
                val rootView = (holder.itemView as ViewGroup)
                rootView.removeAllViews()
            }
        }
    }

    /**
     * Matches by type alone; the list and position are ignored.
     */
    class ViewItemMatcher : (Any, List<Any>, Int) -> Boolean {
        override fun invoke(item: Any, list: List<Any>, position: Int): Boolean {
            return item is DailyWorkoutItem.ViewItem
        }
    }
}
