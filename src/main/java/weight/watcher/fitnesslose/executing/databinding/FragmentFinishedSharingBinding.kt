/*
 * Inflates fragment_finished_sharing and holds its card, labels and three buttons, each resolved
 * through find while the private constructor runs, so a binding exists only once every view has
 * been found.
 */
package weight.watcher.fitnesslose.executing.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import weight.watcher.fitnesslose.executing.R
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding

/** Binds fragment_finished_sharing, as the view-binding generator would. */
class FragmentFinishedSharingBinding private constructor(private val rootView: View) : ViewBinding {
    val cardView: MaterialCardView = find(R.id.cardView)
    val congratulationsLabel: TextView = find(R.id.congratulationsLabel)
    val congratulationDetailsLabel: TextView = find(R.id.congratulationDetailsLabel)
    val caloriesLabel: TextView = find(R.id.caloriesLabel)
    val caloriesStaticLabel: TextView = find(R.id.caloriesStaticLabel)
    val buttonShare: MaterialButton = find(R.id.buttonShare)
    val buttonClose: MaterialButton = find(R.id.buttonClose)
    val buttonDismiss: ImageButton = find(R.id.buttonDismiss)

    override fun getRoot() = rootView

    /**
     * ViewCompat.requireViewById throws IllegalArgumentException instead of returning null when no
     * view has the id; T is inferred from the declared property type.
     */
    private fun <T : View> find(id: Int): T = ViewCompat.requireViewById(rootView, id)

    companion object {
        // The parent only provides layout params; with attachToParent true the root is added by
        // hand, and parent must be non-null for !! to pass.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentFinishedSharingBinding(
            inflater.inflate(R.layout.fragment_finished_sharing, parent, false).also { if (attachToParent) parent!!.addView(it) })
    }
}
