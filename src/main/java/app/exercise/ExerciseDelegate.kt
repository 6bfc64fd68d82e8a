package app.exercise

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.c_2
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import g3.b_2
import g3.e
import j0.g_2
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import weight.watcher.fitnesslose.customized.databinding.ItemInsertPreviewBinding

class ExerciseDelegate(private val selectionListener: (ExerciseQueryDto) -> Unit) {

    /**
     * The second lambda limits this delegate to ExerciseQueryDto items, leaving any other item
     * type to other delegates.
     */
    fun createDelegate() : b_2<List<ExerciseQueryDto>> = e(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            ItemInsertPreviewBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ ->
            item is ExerciseQueryDto
        },
        fun AdapterDelegateViewBindingViewHolder<ExerciseQueryDto, ItemInsertPreviewBinding>.() {
            bind {
                c_2.t(context.applicationContext).c().C0(item.imageUrl).H0(g_2.k()).y0(binding.previewView)
                binding.titleView.text = item.name
                // The listener is set again on each bind, so a recycled view reports its current
                // item, not an earlier one.
                binding.root.setOnClickListener {
                    selectionListener.invoke(item)
                }
            }
        },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )
}
