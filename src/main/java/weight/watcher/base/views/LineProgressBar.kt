/*
 * Draws two horizontal progress lines across the view's vertical center, a secondary one and then
 * a primary one over it. Setting max, progress or a style property redraws the view. The stroke
 * width setters also rerun onSizeChanged, which insets both bounds by half the wider stroke. draw
 * scales each progress by max into a line end capped at the rect width, and skips any line whose
 * progress is not above zero.
 */
package weight.watcher.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.annotation.Keep
import kotlin.math.max

class LineProgressBar(context: Context) : View(context) {

    /**
     * Keeping the setter lets it survive code shrinking, so it can be called by name through
     * reflection.
     */
    @set:Keep
    var max: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    @set:Keep
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    @set:Keep
    var secondaryProgress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var mSecondaryBorderWidth: Float = 0f
        set(value) {
            field = value
            secondaryPaint.strokeWidth = value
            // A new stroke width changes the inset, so the bounds are rebuilt from the current
            // measured size, which is 0 before the first measure pass.
            onSizeChanged(measuredWidth, measuredHeight, measuredWidth, measuredHeight)
            invalidate()
        }

    var mPrimaryBorderWidth: Float = 0f
        set(value) {
            field = value
            primaryPaint.strokeWidth = value
            onSizeChanged(measuredWidth, measuredHeight, measuredWidth, measuredHeight)
            invalidate()
        }

    var mPrimaryBorderColor: Int = 0
        set(value) {
            field = value
            primaryPaint.color = value
            invalidate()
        }

    var mSecondaryBorderColor: Int = 0
        set(value) {
            field = value
            secondaryPaint.color = value
            invalidate()
        }

    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val primaryRect = RectF()
    private val secondaryRect = RectF()


    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        canvas ?: return

        // E.g. rect width 193, progress 50 and max 100 give an end at x 96.5; progress 150 is
        // capped at 193.
        val progressEnd = (primaryRect.width() * (progress / max.toFloat())).coerceAtMost(primaryRect.width())
        val secondaryProgressEnd = (secondaryRect.width() * (secondaryProgress / max.toFloat())).coerceAtMost(secondaryRect.width())

        // The secondary line is drawn first so the primary one covers it where they overlap.
        if (secondaryProgress > 0) {
            canvas.drawLine(secondaryRect.left, secondaryRect.centerY(), secondaryProgressEnd, secondaryRect.centerY(), secondaryPaint)
        }

        if (progress > 0) {
            canvas.drawLine(primaryRect.left, primaryRect.centerY(), progressEnd, primaryRect.centerY(), primaryPaint)
        }
    }


    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)

        // inset both bounds by half of the wider stroke so lines are not clipped
        val maxStrokeWidth = max(mPrimaryBorderWidth, mSecondaryBorderWidth)
        val valueOffset = maxStrokeWidth / 2f

        primaryRect.apply {
            // Strokes of 4 and 6 give an offset of 3, so a 200 px wide view spans x 3.5 to 196.5.
            left = valueOffset + 0.5f
            right = width - valueOffset - 0.5f
            top = 0 + valueOffset + 0.5f
            bottom = height - valueOffset - 0.5f
        }

        secondaryRect.apply {
            left = valueOffset + 0.5f
            right = width - valueOffset - 0.5f
            top = 0 + valueOffset + 0.5f
            bottom = height - valueOffset - 0.5f
        }
    }
}
