/*
 * Draws a single blurred ring whose color can be set directly or animated. Setting shadowBlurColor
 * forces a fixed alpha, rebuilds the stroke paint and invalidates, so every animation frame goes
 * through that setter. onSizeChanged sets the ring bounds from the view size minus dimension
 * insets, and onDraw strokes a full circle inside them. Each new color animation cancels the
 * tracked ones first, and detaching cancels them too.
 */
package weight.watcher.fitnesslose.executing

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.core.graphics.ColorUtils
import app.context.BaseApplication

class ShadowRingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    init {
        if (isInEditMode) {
            BaseApplication.initialize(context)
        }

    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val blurMaskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
    private val animators = mutableListOf<Animator>()
    var shadowBlurColor: Int = 0
        @Keep
        set(value) {
            // Whatever alpha the caller passes is replaced with 70 of 255, so animating toward an
            // opaque color still ends translucent.
            field = ColorUtils.setAlphaComponent(value, 70)

            updatePaint()
            invalidate()
        }
    private val arcBounds = RectF()

    fun cancelAnimators() {
        animators.forEach { it.cancel() }
        animators.clear()
    }

    fun animateBlurColor(endColor: Int, duration: Int = 500) {
        // Cancelling first keeps an earlier animation from overwriting the color after this one
        // starts.
        cancelAnimators()
        // Starts from the current color, whose alpha is already 70.
        val colorAnimation = ValueAnimator.ofArgb(shadowBlurColor, endColor).apply {
            addUpdateListener(::onColorAnimationUpdate)
            setDuration(duration.toLong())
            interpolator = LinearInterpolator()
            start()
        }
        animators.add(colorAnimation)
    }

    fun updatePaint() {
        paint.apply {
            color = shadowBlurColor
            maskFilter = blurMaskFilter
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.d).toFloat()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setLayerType(LAYER_TYPE_HARDWARE, Paint(Paint.ANTI_ALIAS_FLAG))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setLayerType(LAYER_TYPE_NONE, null)
        // Stops color updates once the view has left the window.
        cancelAnimators()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Starting at -90 degrees with a 360 sweep draws a closed ring that begins at the top.
        canvas.drawArc(arcBounds, -90f, 360f, false, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)


        arcBounds.left = context.resources.getDimensionPixelSize(R.dimen.b).toFloat()
        arcBounds.right =
            w.toFloat() - context.resources.getDimensionPixelSize(R.dimen.c).toFloat()
        arcBounds.top = context.resources.getDimensionPixelSize(R.dimen.b).toFloat()
        arcBounds.bottom =
            h.toFloat() - context.resources.getDimensionPixelSize(R.dimen.a).toFloat()
    }

    private fun onColorAnimationUpdate(animator: ValueAnimator) {
        shadowBlurColor = animator.animatedValue as Int
    }
}
