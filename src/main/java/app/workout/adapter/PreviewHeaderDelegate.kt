package app.workout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import weight.watcher.fitnesslose.customized.R
import weight.watcher.fitnesslose.customized.databinding.ItemPreviewHeaderBinding

/**
 * Preview header
 *
 * @property resetListener onClick of reset button
 * @property editModelListener onClick of change button
 */
class PreviewHeaderDelegate(private val resetListener: () -> Unit,private val editModelListener:()->Unit) {


    /**
     * Build delegate
     *
     * @return the delegate for [ListRow.SetsCountRow] items
     */
    fun buildDelegate(): AdapterDelegate<List<ListRow>> {

        // Inflate the ItemPreviewHeaderBinding layout as the ViewBinding
        return adapterDelegateViewBinding<ListRow.SetsCountRow, ListRow, ItemPreviewHeaderBinding>({ layoutInflater: LayoutInflater, parent: ViewGroup ->
            ItemPreviewHeaderBinding.inflate(layoutInflater, parent, false)
        // Check if the given item is of type ListRow.SetsCountRow
        // The item parameter is the item from the List<ListRow>
        }, { item, _, _ ->
            item is ListRow.SetsCountRow
        }, block = {
            bind {
                // With an exercises string of "Exercises" and a count of 5, this reads "Exercises
                // (5)". The %d conversion throws if count is not an integer type.
                binding.exercisesLabel.text = String.format("%s (%d)", getString(R.string.exercises), item.count)
                binding.changeButton.setOnClickListener {
                    editModelListener()
                }

                // Reset appears only in edit mode. GONE also frees its space in the layout.
                binding.restartButton.visibility = if (!item.inEditMode) View.GONE else View.VISIBLE
                // Text and icon are set on every bind, in both modes, so a reused row never keeps
                // the other mode's look.
                binding.changeButton.setText(getString(if (item.inEditMode) R.string.change_button_edit_mode else R.string.change_button))
                binding.changeButton.setIconResource(if (item.inEditMode) R.drawable.ic_change_edit_mode else R.drawable.ic_change)
                binding.restartButton.setOnClickListener {
                    resetListener()
                }
            }
            // Define a lambda that will create the LayoutInflater instance (used to inflate the view for binding)
        }, layoutInflater = { parent: ViewGroup ->
            // Create a LayoutInflater instance using the context of the parent view
            LayoutInflater.from(parent.context)
        })
    }
}
