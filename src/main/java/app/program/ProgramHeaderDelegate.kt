/*
 * Renders HeaderItem rows by inflating ItemProgramHeaderBinding and showing the item's
 * string-resource title. The second lambda passed to the builder decides which list items this
 * delegate handles.
 */
package app.program

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import weight.watcher.fitnesslose.databinding.ItemProgramHeaderBinding

class ProgramHeaderDelegate {

    fun createDelegate(): AdapterDelegate<List<ProgramListItem>> {
        return adapterDelegateViewBinding<ProgramListItem.HeaderItem, ProgramListItem, ItemProgramHeaderBinding>(
            { layoutInflater, parent ->
                ItemProgramHeaderBinding.inflate(layoutInflater, parent, false)
            },
            { item, _, _ ->
                item is ProgramListItem.HeaderItem
            }) {

            bind {
                // getString resolves the @StringRes id through the holder's context, so title must
                // be a valid string resource.
                binding.headerTitleView.text = getString((item as ProgramListItem.HeaderItem).title)
            }
        }
    }


}
