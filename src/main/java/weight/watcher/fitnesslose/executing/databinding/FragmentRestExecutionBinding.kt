/*
 * Inflates fragment_rest_execution and holds its playback controls, exercise and set labels, timer
 * label, arc progress and shadow ring views, video widget and skip button. Each property is
 * resolved through find in declaration order while the private constructor runs, so the first
 * missing id stops construction with an exception.
 */
package weight.watcher.fitnesslose.executing.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import weight.watcher.base.views.ArcProgressBar
import weight.watcher.base.views.WorkoutVideoWidget
import weight.watcher.fitnesslose.executing.R
import weight.watcher.fitnesslose.executing.ShadowRingView

/** Binds fragment_rest_execution, as the view-binding generator would. */
class FragmentRestExecutionBinding private constructor(private val rootView: View) : ViewBinding {
    val buttonControl: ImageView = find(R.id.buttonControl)
    val buttonPrevious: ImageButton = find(R.id.buttonPrevious)
    val buttonReadInstructions: MaterialButton = find(R.id.buttonReadInstructions)
    val gymnasticNameView: TextView = find(R.id.gymnasticNameView)
    val haveRestStaticLabel: TextView = find(R.id.haveRestStaticLabel)
    val nextButton: ImageButton = find(R.id.nextButton)
    val nextExerciseNameView: TextView = find(R.id.nextExerciseNameView)
    val progressIndicator: ArcProgressBar = find(R.id.progressIndicator)
    val repeatsStaticLabel: TextView = find(R.id.repeatsStaticLabel)
    val repeatsView: TextView = find(R.id.repeatsView)
    val setView: TextView = find(R.id.setView)
    val shadowIndicator: ShadowRingView = find(R.id.shadowIndicator)
    val skipButton: MaterialButton = find(R.id.skipButton)
    val timeLabel: TextView = find(R.id.timeLabel)
    val videoWidget: WorkoutVideoWidget = find(R.id.videoWidget)

    override fun getRoot() = rootView

    /**
     * requireViewById throws IllegalArgumentException rather than returning null; the type
     * parameter follows each property's declared type, so a view of another class fails the cast.
     */
    private fun <T : View> find(id: Int): T = ViewCompat.requireViewById(rootView, id)

    companion object {
        // Inflating against the parent with false keeps its layout params without attaching; a
        // true attachToParent adds the root and needs a non-null parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentRestExecutionBinding(
            inflater.inflate(R.layout.fragment_rest_execution, parent, false).also { if (attachToParent) parent!!.addView(it) })
    }
}
