package app.workout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import weight.watcher.fitnesslose.customized.databinding.ItemAddExerciseBinding

/**
 * Add exercise delegate
 *
 * Shows the row with the add exercise button
 *
 * @property addListener onClick of add button
 */
class AddExerciseDelegate(private val addListener: () -> Unit) {


    /**
     * Build delegate
     *
     * @return the delegate for [ListRow.SpacerRow] items
     */
    fun buildDelegate(): AdapterDelegate<List<ListRow>> {

        // Inflate the ItemAddExerciseBinding layout as the ViewBinding
        return adapterDelegateViewBinding<ListRow.SpacerRow, ListRow, ItemAddExerciseBinding>({ layoutInflater: LayoutInflater, parent: ViewGroup ->
            ItemAddExerciseBinding.inflate(layoutInflater, parent, false)
            // Check if the given item is of type ListRow.SpacerRow
            // The item parameter is the item from the List<ListRow>
        }, { item, _, _ ->
            item is ListRow.SpacerRow
        }, block = {
            // The click listener is set again on every run of this block, replacing any earlier
            // one. The row shows no item data, so nothing else needs updating.
            bind {
                binding.addButton.setOnClickListener {
                    // The callback receives no item or position, so every add row triggers the
                    // same action.
                    addListener()
                }
            }
            // Define a lambda that will create the LayoutInflater instance (used to inflate the view for binding)
        }, layoutInflater = { parent: ViewGroup ->
            // Create a LayoutInflater instance using the context of the parent view
            LayoutInflater.from(parent.context)
        })
    }
}
