/*
 * Holds four callbacks and builds a view-binding adapter delegate for workout rows. The matcher
 * accepts only ListRow.WorkoutRow items. The block creates one ItemBinder per holder and registers
 * it with bind, so each bind runs bindItem with that holder and these callbacks.
 */
package app.workout.adapter

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import weight.watcher.fitnesslose.customized.databinding.ItemPreviewBinding

/**
 * For the two change callbacks, the Int is a delta, -1 or +1, sent by the binder's buttons.
 */
class WorkoutItemDelegate(
    val changeSetsListener: (WorkoutDto, Int)->Unit,
    val changeRepeatListener: (WorkoutDto, Int)->Unit,
    val replaceListener: (WorkoutDto)->Unit,
    val openListener: (WorkoutDto)->Unit,
) {

    // Arguments: binding factory, item matcher, holder initializer, layout inflater provider.
    fun createDelegate(): AdapterDelegate<List<ListRow>> = adapterDelegateViewBinding<ListRow.WorkoutRow, ListRow, ItemPreviewBinding>(
        { layoutInflater, parent->ItemPreviewBinding.inflate(layoutInflater, parent,false)},
        PreviewItemMatcher(),
        block = {
            val binder = ItemBinder(this, this@WorkoutItemDelegate)
            bind(binder)
        },
        layoutInflater = { it, ->LayoutInflater.from(it.context)}
    )

    class PreviewItemMatcher : Function3<Any, List<*>, Int, Boolean> {

        override fun invoke(p1: Any, p2: List<*>, p3: Int) = matches(p1, p2, p3)

        fun matches(item: Any, items: List<*>, position: Int): Boolean {
            // The list and position are ignored, so the result depends only on the item's type.
            return item is ListRow.WorkoutRow
        }

    }
}
