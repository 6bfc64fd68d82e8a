/*
 * Inflates fragment_change_weight and holds its two number pickers, divider label and done button,
 * each looked up once on the root by id when the private constructor runs.
 */
package weight.watcher.fitnesslose.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import weight.watcher.fitnesslose.R

/**
 * The view binding of fragment_change_weight, written as the binding generator would make it.
 */
class FragmentChangeWeightBinding private constructor(private val rootView: View) : ViewBinding {
    val pickerPrimaryView: NumberPicker = rootView.findViewById(R.id.pickerPrimaryView)
    val floatPickerView: NumberPicker = rootView.findViewById(R.id.floatPickerView)
    val dividerLabel: TextView = rootView.findViewById(R.id.dividerLabel)
    val doneButton: Button = rootView.findViewById(R.id.doneButton)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentChangeWeightBinding(
            inflater.inflate(R.layout.fragment_change_weight, parent, false).also { if (attachToParent) parent!!.addView(it) })
    }
}
