/*
 * Builds one adapter delegate that inflates the header layout and puts a Header row's title into
 * its text view.
 */
package app.program.selection

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import stretching.fitness.app.program.databinding.ItemProgramSelectionHeaderBinding

/**
 * Shows a week's title on the program screen.
 */
class ProgramItemDelegateFactory {
    /**
     * Matches only Header items of a ProfileRepository list; inflating with false leaves attaching
     * the view to the RecyclerView.
     */
    fun createItemDelegate() = adapterDelegateViewBinding<ProfileRepository.Header, ProfileRepository, ItemProgramSelectionHeaderBinding>(
        { layoutInflater, parent -> ItemProgramSelectionHeaderBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind { binding.headerTitleView.text = item.title }
    }
}
