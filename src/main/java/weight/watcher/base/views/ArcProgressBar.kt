/*
 * Draws a ring-shaped progress indicator from two arcs, a secondary arc under a primary one. Both
 * start at twelve o'clock and sweep clockwise in proportion to their value over max. Each property
 * setter pushes its value into the matching Paint or calls invalidate. The two width setters also
 * rerun onSizeChanged, so the shared drawing rectangle is inset for the thicker stroke.
 * setAnimated tweens the primary color through its own setter, and any running tween is cancelled
 * before a new one starts and when the view leaves the window.
 */
package weight.watcher.base.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import app.context.BaseApplication
import util.Dimens.dpToPx

open class ArcProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /**
     * draw turns this into a sweep of 360 * progress / max degrees, so 25 of 100 gives 90 degrees,
     * ending at three o'clock; values at or above max draw the full ring.
     */
    var progress: Int = 0
        @Keep set(value) {
            field = value
            invalidate()
        }

    /**
     * Drawn with the same formula as progress but underneath it, using mSecondaryPaint.
     */
    var secondaryProgress: Int = 0
        @Keep set(value) {
            field = value
            invalidate()
        }


    /**
     * Starts at 0, which is fully transparent, so the primary arc is invisible until a color is
     * set; setAnimated also reads it as the starting color of its tween.
     */
    var mPrimaryBorderColor = 0
        @Keep set(value) {
            field = value
            mPrimaryPaint.color = value
            invalidate()
        }


    var mSecondaryBorderColor = 0
        @Keep set(value) {
            field = value
            mSecondaryPaint.color = value
            invalidate()
        }


    var max: Int = 100
        @Keep set(value) {
            field = value
            invalidate()
        }

    /**
     * Changing either width reruns onSizeChanged with the current measured size, because the arc
     * rectangle is inset by half of whichever stroke is wider.
     */
    var mSecondaryBorderWidth: Float = dpToPx(2f)
        @Keep set(value) {
            field = value
            mSecondaryPaint.strokeWidth = value
            onSizeChanged(
                measuredWidth,
                measuredHeight,
                measuredWidth,
                measuredHeight
            )
            invalidate()
        }

    var mPrimaryBorderWidth: Float = dpToPx(5f)
        @Keep set(value) {
            field = value
            mPrimaryPaint.strokeWidth = value
            onSizeChanged(
                measuredWidth,
                measuredHeight,
                measuredWidth,
                measuredHeight
            )
            invalidate()
        }

    private val mSecondaryPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val mPrimaryPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Holds running color tweens so they can all be cancelled together.
     */
    private val animators: MutableList<Animator> = mutableListOf()

    private var primaryRect: RectF
    private var secondaryRect: RectF

    init {
        if (isInEditMode) {
            BaseApplication.initialize(context)
        }
        mSecondaryPaint.strokeCap = Paint.Cap.ROUND
        mSecondaryPaint.strokeJoin = Paint.Join.MITER

        mSecondaryPaint.color = mSecondaryBorderColor

        mPrimaryPaint.strokeCap = Paint.Cap.ROUND
        mPrimaryPaint.strokeJoin = Paint.Join.MITER

        mSecondaryPaint.style = Paint.Style.STROKE
        mPrimaryPaint.color = mPrimaryBorderColor
        mPrimaryPaint.style = Paint.Style.STROKE

        mPrimaryPaint.strokeWidth = mPrimaryBorderWidth
        mSecondaryPaint.strokeWidth = mSecondaryBorderWidth
        mSecondaryPaint.strokeMiter = dpToPx(10f)
        mPrimaryPaint.strokeMiter = dpToPx(10f)
        clipToOutline = false
        primaryRect = RectF()
        secondaryRect = RectF()
    }

    private fun cancelAnimations() {
        animators.forEach {
            it.cancel()
        }
        animators.clear()
    }

    /**
     * Cancels any earlier tween, then animates the primary color linearly from its current value
     * to color over duration milliseconds; each frame goes through the mPrimaryBorderColor setter,
     * which recolors the paint and invalidates.
     */
    fun setAnimated(color: Int, duration: Int = 500) {
        cancelAnimations()
        ValueAnimator.ofArgb(mPrimaryBorderColor, color).apply {
            addUpdateListener {
                mPrimaryBorderColor = it.animatedValue as Int
            }
            this.duration = duration.toLong()
            interpolator = LinearInterpolator()
        }.also {
            it.start()
            animators.add(it)
        }
    }

    /**
     * Runs after super.draw so the arcs paint over everything the base View draws; the secondary
     * arc is drawn first so the primary one covers it where both reach the same angle.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas?.apply {
            val angle = 360f
            val primaryProgress: Float = progress.toFloat()
            val secondaryProgress: Float =
                secondaryProgress.toFloat()
            val secondarySweepAngle = angle * (secondaryProgress / max)
            drawArc(secondaryRect, -90f, secondarySweepAngle, false, mSecondaryPaint)
            val primarySweepAngle = angle * (primaryProgress / max)
            drawArc(primaryRect, -90f, primarySweepAngle, false, mPrimaryPaint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setLayerType(LAYER_TYPE_HARDWARE, Paint(Paint.ANTI_ALIAS_FLAG))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setLayerType(LAYER_TYPE_NONE, null)
        // Tweens are cancelled here so none keeps updating a detached view.
        cancelAnimations()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both arcs are inset by half of the wider stroke so neither gets clipped
        val borderPadding = mPrimaryBorderWidth.coerceAtLeast(
            mSecondaryBorderWidth
        ) / 2f
        // The extra half pixel keeps antialiased stroke edges inside the bounds; with widths of
        // 5dp and 2dp the inset is 2.5dp plus 0.5px on every side.
        val rectLeft = borderPadding + 0.5f
        val rectRight = w - borderPadding - 0.5f
        val rectTop = 0 + borderPadding + 0.5f
        val rectBottom = h - borderPadding - 0.5f
        this.primaryRect.apply {
            left = rectLeft
            right = rectRight
            top = rectTop
            bottom = rectBottom
        }
        this.secondaryRect.apply {
            left = rectLeft
            right = rectRight
            top = rectTop
            bottom = rectBottom
        }
    }
}
