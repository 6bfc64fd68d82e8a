/*
 * Inflates fragment_starter_workout and holds its time and tick labels, both resolved through find
 * when the private constructor runs.
 */
package weight.watcher.fitnesslose.executing.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import weight.watcher.fitnesslose.executing.R

/** Binds fragment_starter_workout, as the view-binding generator would. */
class FragmentStarterWorkoutBinding private constructor(private val rootView: View) : ViewBinding {
    val timeLabel: TextView = find(R.id.timeLabel)
    val tickLabel: TextView = find(R.id.tickLabel)

    override fun getRoot() = rootView

    /**
     * Throws IllegalArgumentException, rather than returning null, when the root holds no view
     * with this id.
     */
    private fun <T : View> find(id: Int): T = ViewCompat.requireViewById(rootView, id)

    companion object {
        // A true attachToParent adds the root to parent, which then must not be null.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentStarterWorkoutBinding(
            inflater.inflate(R.layout.fragment_starter_workout, parent, false).also { if (attachToParent) parent!!.addView(it) })
    }
}
