/*
 * Builds an AdapterDelegate that shows a RecyclerView list of ExerciseQueryDto rows. Each row
 * inflates an ItemInsertPreviewBinding, loads the exercise image with Glide, shows the name and
 * passes taps to the listener given to the constructor.
 */
package app.exercise

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import weight.watcher.fitnesslose.customized.databinding.ItemInsertPreviewBinding

class ExerciseDelegate(private val selectionListener: (ExerciseQueryDto) -> Unit) {

    fun createDelegate() : AdapterDelegate<List<ExerciseQueryDto>> = adapterDelegateViewBinding(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            ItemInsertPreviewBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ ->
            item is ExerciseQueryDto
        },
        block = fun AdapterDelegateViewBindingViewHolder<ExerciseQueryDto, ItemInsertPreviewBinding>.() {
            // The bind block runs each time a holder is attached to a new item, so the click
            // listener is replaced and passes the item shown now, not the one first bound.
            bind {
                Glide.with(context.applicationContext).asBitmap().load(item.imageUrl).transition(BitmapTransitionOptions.withCrossFade()).into(binding.previewView)
                binding.titleView.text = item.name
                binding.root.setOnClickListener {
                    selectionListener.invoke(item)
                }
            }
        },
        layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )
}
