/*
 * Function object that builds a new ImageView from the widget's context on each invocation.
 */
package app.workout.media

import android.widget.ImageView
import weight.watcher.base.views.WorkoutVideoWidget

class ImageViewFactory(private val widget: WorkoutVideoWidget): () -> ImageView {

    override fun invoke(): ImageView {
        return ImageView(widget.context)
    }
}
