/*
 * Inflates activity_daily_rating and holds its card, five star images, send button and close
 * image, each looked up once by id from the root while the private constructor runs.
 */
package weight.watcher.fitnesslose.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import weight.watcher.fitnesslose.R

/** Binding for activity_daily_rating, as the view binding generator would make it. */
class ActivityDailyRatingBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Same object that getRoot returns, exposed under the layout's own name.
     */
    val activityDailyRating: View = rootView
    val cardContent: CardView = rootView.findViewById(R.id.cardContent)
    val star1: ImageView = rootView.findViewById(R.id.star_1)
    val star2: ImageView = rootView.findViewById(R.id.star_2)
    val star3: ImageView = rootView.findViewById(R.id.star_3)
    val star4: ImageView = rootView.findViewById(R.id.star_4)
    val star5: ImageView = rootView.findViewById(R.id.star_5)
    val clickSend: Button = rootView.findViewById(R.id.clickSend)
    val buttonClose: ImageView = rootView.findViewById(R.id.buttonClose)

    override fun getRoot() = rootView

    companion object {
        /**
         * With no parent the root is not attached anywhere and gets no layout params from a
         * container, so the caller must attach it itself.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDailyRatingBinding(inflater.inflate(R.layout.activity_daily_rating, null, false))
    }
}
