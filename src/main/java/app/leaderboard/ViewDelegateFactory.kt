/*
 * Supplies the delegate that hosts a separately created View, held by LeaderboardItem.ViewItem,
 * inside an empty container row. On bind the row is cleared and the view is moved in from wherever
 * it sits. On recycle the row is cleared again so the same view can be attached to another row
 * later.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

import weight.watcher.fitnesslose.R

class ViewDelegateFactory {
    fun createDelegate(): AdapterDelegate<List<LeaderboardItem>> {
        return adapterDelegate(
            R.layout.item_leaderboard_view,
            { item: LeaderboardItem, _: List<LeaderboardItem>, _: Int -> item is LeaderboardItem.ViewItem },
            block = fun AdapterDelegateViewHolder<LeaderboardItem.ViewItem>.() {
                bind {
                    (itemView as ViewGroup).removeAllViews()

                    // view is lateinit, so binding a ViewItem whose view was never assigned
                    // throws.
                    val view = item.view
                    // A View can have only one parent, and clearing the old parent detaches the
                    // view along with any other children that parent held.
                    if (view.parent is ViewGroup) {
                        (view.parent as ViewGroup).removeAllViews()
                    }
                    if (view.parent == null) {
                        (itemView as ViewGroup).addView(view)
                    }
                }
                onViewRecycled {
                    (itemView as ViewGroup).removeAllViews()
                }
            },
            layoutInflater = { parent: ViewGroup, layout: Int ->
                LayoutInflater.from(parent.context).inflate(layout, parent, false)
            }

        )
    }

}
