/*
 * Image view whose measured height is two thirds of its measured width, ignoring the height spec;
 * e.g. 300 px wide gives 199.98, rounded to 200 px.
 */
package weight.watcher.base.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

// 3:2
class ImageView3x2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        setMeasuredDimension(width, (width * 0.6666f).roundToInt())
    }
}
