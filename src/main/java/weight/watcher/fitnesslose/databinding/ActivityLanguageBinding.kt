/*
 * Inflates activity_language and holds its toolbar, list and continue button, found once by id on
 * the root while the private constructor runs; the companion inflate is the only way to build one.
 */
package weight.watcher.fitnesslose.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import weight.watcher.fitnesslose.R

/** Binding for activity_language, as the view binding generator would make it. */
class ActivityLanguageBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val buttonContinue: Button = rootView.findViewById(R.id.buttonContinue)

    override fun getRoot() = rootView

    companion object {
        /**
         * A null parent leaves the root detached for the caller to attach.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityLanguageBinding(inflater.inflate(R.layout.activity_language, null, false))
    }
}
