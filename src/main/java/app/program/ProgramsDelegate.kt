/*
 * Renders ProgramItem rows: it loads the bundle's image with Glide, fills the title and body from
 * the entity, and reports taps back through the listener given to the constructor. The matcher
 * lambda accepts only ProgramItem, so the casts in bind match the bound item.
 */
package app.program

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.lannera.trainer.fit.db.captug.entities.ProgramBundleEntity
import weight.watcher.fitnesslose.databinding.ItemProgramsBinding

/**
 * The caller handles opening a program; it gets the ProgramBundleEntity of the row that was
 * tapped.
 */
class ProgramsDelegate(private val openListener: (ProgramBundleEntity) -> Unit) {

    fun createDelegate(): AdapterDelegate<List<ProgramListItem>> {
        return adapterDelegateViewBinding<ProgramListItem.ProgramItem, ProgramListItem, ItemProgramsBinding>(
            { layoutInflater, parent ->
                ItemProgramsBinding.inflate(layoutInflater, parent, false)
            },
            { item, _, _ ->
                item is ProgramListItem.ProgramItem
            }) {

            bind {
                // Glide is scoped to the image view and cross-fades the loaded drawable into it.
                // Loading into the same view again replaces the earlier request when the holder is
                // reused.
                Glide.with(binding.imageView).asDrawable().load((item as ProgramListItem.ProgramItem).program.imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(binding.imageView)
                binding.titleView.text = (item as ProgramListItem.ProgramItem).program.name
                binding.bodyView.text = (item as ProgramListItem.ProgramItem).program.description

                // The listener is set again on each bind, so a reused holder reports the program
                // of its current item, not an earlier one.
                binding.root.setOnClickListener {
                    openListener((item as ProgramListItem.ProgramItem).program)
                }
            }
        }
    }


}
