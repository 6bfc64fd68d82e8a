/*
 * Draws a secondary and then a primary progress arc in the same bounds, in a view measured square
 * from its width. Each setter redraws the view. The stroke width setters also rerun onSizeChanged,
 * which insets the bounds by half the wider stroke and rebuilds the gradient shader for the
 * primary paint. draw turns progress over max into a fraction of a fixed 292 degree sweep.
 */
package weight.watcher.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import androidx.annotation.Keep

class SeekArcProgressBar(context: Context) : View(context) {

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

    @set:Keep
    var mSecondaryBorderWidth: Float = 0f
        set(value) {
            field = value
            secondaryPaint.strokeWidth = value
            // Rebuilds the inset bounds and the gradient from the current measured size, which is
            // 0 before the first measure pass.
            onSizeChanged(measuredWidth, measuredHeight, measuredWidth, measuredHeight)
            invalidate()
        }

    @set:Keep
    var mPrimaryBorderWidth: Float = 0f
        set(value) {
            field = value
            primaryPaint.strokeWidth = value
            onSizeChanged(measuredWidth, measuredHeight, measuredWidth, measuredHeight)
            invalidate()
        }

    @set:Keep
    var mPrimaryBorderColor: Int = 0
        set(value) {
            field = value
            primaryPaint.color = value
            invalidate()
        }

    @set:Keep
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

        // E.g. progress 50 with max 100 gives 0.5, which sweeps 146 degrees from the start angle.
        val progressEnd = progress / max.toFloat()
        val secondaryProgressEnd = secondaryProgress / max.toFloat()

        // arcs start at 125 degrees and sweep proportionally to the progress
        canvas.drawArc(secondaryRect, 125f, secondaryProgressEnd * 292f, false, secondaryPaint)
        // The primary arc is drawn after the secondary one so it covers it.
        canvas.drawArc(primaryRect, 125f, progressEnd * 292f, false, primaryPaint)
    }


    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)

        val maxStrokeWidth = mPrimaryBorderWidth.coerceAtLeast(mSecondaryBorderWidth)
        val valueOffset = maxStrokeWidth / 2f

        primaryRect.apply {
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

        // The gradient runs from the top to the bottom of the view with its six colors evenly
        // spaced, since positions are null; CLAMP holds the end colors beyond that range.
        val shader = LinearGradient(0f, 0f, 0f, this.height.toFloat(),
            intArrayOf(
                Color.parseColor("#5166f7"),
                Color.parseColor("#ae2cfe"),
                Color.parseColor("#ff1363"),
                Color.parseColor("#fc309f"),
                Color.parseColor("#f2a70e"),
                Color.parseColor("#ffd307")
            ),
            null, Shader.TileMode.CLAMP
        )

        // Only the primary paint gets the shader, which supplies the arc's colors in place of
        // mPrimaryBorderColor apart from its alpha; the secondary arc keeps its solid color.
        primaryPaint.shader = shader
    }

    // keeps the view square: the width spec is used for both dimensions
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
