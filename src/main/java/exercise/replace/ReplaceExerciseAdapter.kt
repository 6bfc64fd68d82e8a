/*
 * Builds a list adapter delegate that shows each ExerciseQueryDto as a preview image and a title,
 * and reports a tapped item to the changeListener passed in. createDelegate gives
 * adapterDelegateViewBinding three shared function objects: one inflates the row binding, one gets
 * a LayoutInflater from the parent, and one accepts only ExerciseQueryDto items. The bind block
 * makes one ReplacePreviewBinder per view holder. That binder reloads the image, sets the title
 * and sets the click listener on every bind.
 */
package exercise.replace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.image.RequestOptionsFactory
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import weight.watcher.fitnesslose.customized.databinding.ItemReplacePreviewBinding

class ReplaceExerciseAdapter(private val changeListener: (item: ExerciseQueryDto) -> Unit) {

    fun createDelegate(): AdapterDelegate<List<ExerciseQueryDto>> = adapterDelegateViewBinding<ExerciseQueryDto, ExerciseQueryDto, ItemReplacePreviewBinding>(BindingInflater.instance, ExercisePredicate(),
            InflaterProvider.instance) { bind(ReplacePreviewBinder(this, this@ReplaceExerciseAdapter)) }

    private class BindingInflater : Function2<LayoutInflater, ViewGroup, ItemReplacePreviewBinding> {
        /**
         * attachToRoot is false because the list attaches the row view to its parent itself.
         */
        override fun invoke(p1: LayoutInflater, p2: ViewGroup) =
                ItemReplacePreviewBinding.inflate(p1, p2, false)

        companion object {
            val instance = BindingInflater()
        }
    }

    private class InflaterProvider : Function1<ViewGroup, LayoutInflater> {
        override fun invoke(p1: ViewGroup): LayoutInflater = LayoutInflater.from(p1.context)

        companion object {
            val instance = InflaterProvider()
        }
    }

    private class ExercisePredicate : Function3<Any, List<Any?>, Int, Boolean> {
        override fun invoke(item: Any, list: List<Any?>, i: Int) = isExerciseItem(item, list, i)

        /**
         * The list and position are ignored, so only the item's type decides whether this delegate
         * handles it.
         */
        private fun isExerciseItem(item: Any, items: List<Any?>, position: Int) = item is ExerciseQueryDto
    }

    private class ReplacePreviewBinder(private val holder: AdapterDelegateViewBindingViewHolder<ExerciseQueryDto, ItemReplacePreviewBinding>,
                                       private val adapter: ReplaceExerciseAdapter) : Function1<List<Any?>, Unit> {

        /**
         * Payloads are ignored, so partial updates still redo the full bind.
         */
        override fun invoke(p1: List<Any?>) = bindPreview(p1)

        private fun bindPreview(items: List<Any?>) {
            // Glide is started with the application context, so the load is tied to the app's
            // lifetime rather than to a screen's.
            Glide.with(holder.context.applicationContext).asBitmap()
                    .load(holder.item.imageUrl).transition(RequestOptionsFactory.create())
                    .into(holder.binding.previewView)

            holder.binding.titleView.text = holder.item.name

            // The listener reads holder.item when the click happens, so a recycled row reports the
            // item bound to it at that moment.
            holder.binding.root.setOnClickListener {
                onItemClick(adapter, holder, it)
            }
        }

        private fun onItemClick(adapter: ReplaceExerciseAdapter,
                                holder: AdapterDelegateViewBindingViewHolder<ExerciseQueryDto, ItemReplacePreviewBinding>,
                                view: View) {
            adapter.changeListener(holder.item)
        }
    }
}
