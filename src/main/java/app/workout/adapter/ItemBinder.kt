/*
 * Fills one workout preview row from the holder's current WorkoutRow and routes its buttons to the
 * delegate's callbacks. The adapter-delegate DSL runs invoke as the bind block with the payload
 * list, which is ignored, and every value is read from holder.item. Edit mode alone decides
 * whether the reorder, repeats, sets and replace controls show.
 */
package app.workout.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.math.max
import ru.lannera.trainer.fit.db.captug.entities.RepeatsType
import weight.watcher.fitnesslose.customized.R
import weight.watcher.fitnesslose.customized.databinding.ItemPreviewBinding

class ItemBinder(
        private val holder: AdapterDelegateViewBindingViewHolder<ListRow.WorkoutRow, ItemPreviewBinding>,
        private val delegate: WorkoutItemDelegate
    ): Function1<List<*>, Unit> {

    override fun invoke(p1: List<*>) = bindItem(p1)

    fun bindItem(items: List<*>) = holder.run {

        // The row's WorkoutDto; its nested entity supplies the name and preview URL.
        val dto = item.entity
        binding.titleView.text = dto.name
        binding.bodyView.text = item.repeats

        // Loads the preview image into previewView.
        Glide.with(context.applicationContext).asBitmap().load(dto.entity.previewUrl).transition(BitmapTransitionOptions.withCrossFade())
            .into(binding.previewView)

        binding.reorderView.visibility = if(item.isInEditMode) View.VISIBLE else View.GONE

        binding.repeatsLayout.visibility = if(item.isInEditMode) View.VISIBLE else View.GONE

        binding.setsLayout.visibility = if(item.isInEditMode) View.VISIBLE else View.GONE

        binding.replaceView.visibility = if(item.isInEditMode) View.VISIBLE else View.GONE

        // Lowercases whatever label text is already set, so repeated binds leave it unchanged.
        binding.setsLabelView.text = binding.setsLabelView.text.toString().lowercase()
        // Shows at least one set, so a stored sets value of 0 or less displays 1.
        binding.setsView.text = "%d".format(max(item.entity.workout.repeats.sets, 1))

        // Shows the larger bound of the repeat range, so from 8 and to 12 displays 12.
        binding.repeatsView.text = "%d".format(max(item.entity.workout.repeats.from, item.entity.workout.repeats.to))

        when(item.entity.workout.repeats.repeatType) {
            // Time and holding exercises take the R.string.h suffix, and every other repeat type
            // takes R.string.g.
            RepeatsType.TIME, RepeatsType.HOLDING -> binding.shortTypeView.text = getString(R.string.h).lowercase()
            else -> binding.shortTypeView.text = getString(R.string.g).lowercase()
        }

        // Buttons pass a delta of -1 or +1 and change no text here. Each listener reads
        // holder.item when clicked, so it acts on the row bound at that moment.
        binding.decSetsButton.setOnClickListener {
            delegate.changeSetsListener(holder.item.entity, -1)
        }

        binding.incSetsButton.setOnClickListener {
            delegate.changeSetsListener(holder.item.entity, +1)
        }

        binding.addRepeatButton.setOnClickListener {
            delegate.changeRepeatListener(holder.item.entity, +1)
        }

        binding.decRepeatButton.setOnClickListener {
            delegate.changeRepeatListener(holder.item.entity, -1)
        }

        binding.replaceView.setOnClickListener {
            delegate.replaceListener(holder.item.entity)
        }

        binding.root.setOnClickListener {
            delegate.openListener(holder.item.entity)
        }
    }
}
