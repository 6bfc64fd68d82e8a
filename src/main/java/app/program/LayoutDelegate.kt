/*
 * Builds an adapter delegate that shows the ready-made View carried by a ViewItem inside an
 * inflated R.layout.ad_empty container. Binding clears the container, pulls the view out of any
 * earlier parent and adds it. Recycling empties the container again, so the view is free to move
 * to another holder.
 */
package app.program

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import weight.watcher.fitnesslose.R

class LayoutDelegate {

    fun createDelegate(): AdapterDelegate<List<ProgramListItem>> {
        return adapterDelegate<ProgramListItem.ViewItem, ProgramListItem>(R.layout.ad_empty) {
            bind {
                (itemView as ViewGroup).removeAllViews()

                // Detach the view from its previous container before adding it here
                (item as ProgramListItem.ViewItem).view.apply {
                    (parent as? ViewGroup)?.removeAllViews()
                    // The view is added only once it has no parent, because addView throws for a
                    // child that is still attached. A view held by a parent that is not a
                    // ViewGroup is left out.
                    if (parent == null) (itemView as ViewGroup).addView(this)
                }
            }
            // This frees the hosted view when the holder is reused, so a later bind can attach it
            // elsewhere.
            onViewRecycled {
                (itemView as ViewGroup).removeAllViews()
            }
        }
    }

}
