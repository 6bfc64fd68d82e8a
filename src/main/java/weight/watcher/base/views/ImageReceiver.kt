/*
 * Extends an image view with a clip to a rounded rectangle and an optional border, a crossfade
 * when one image replaces another, and a spinner drawn over the image while loading. As a Glide
 * request listener, it clears isLoading when a load ends and records whether the image came from
 * the memory cache, which lets setImageDrawable skip the crossfade. The spinner needs both
 * isLoading and isProgressAnimationAllowed. start enables it, and each onDraw advances it through
 * updateAnimation. updateAnimation invalidates again, so frames continue until a flag is cleared.
 */
package weight.watcher.base.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import util.Dimens
import weight.watcher.base.R

open class ImageReceiver : AppCompatImageView, RequestListener<Drawable> {


    /**
     * Setting true calls start, which runs the spinner only if isProgressAnimationAllowed is also
     * true; setting false stops it.
     */
    var isLoading: Boolean = false
        @Keep set(value) {
            field = value
            if (value) {
                start()
            } else {
                stop()
            }
            invalidate()
        }
    /**
     * Rebuilds clipPath with corner radius mRadius + mBorderWidth over clipRect, which stays empty
     * until the first onSizeChanged; it does not invalidate, so setRadius adds that call.
     */
    var mRadius: Float = 0f
        @Keep set(value) {
            if (field == value) {
                return
            }
            field = value
            clipPath.reset()
            clipPath.addRoundRect(
                clipRect,
                mRadius + mBorderWidth,
                mRadius + mBorderWidth ,
                Path.Direction.CW
            )
        }

    /**
     * Only recolors the paint; onDraw draws the border just when this is nonzero, mRadius and
     * mBorderWidth are positive and a drawable is set.
     */
    var mBorderColor: Int = 0
        @Keep set(value) {
            if (field == value) {
                return
            }
            field = value
            mBorderPaint.color = value

        }
    /**
     * Besides rebuilding the clip path, moves cornersRect in by half the stroke so the stroke lies
     * inside the view; with width 100 and border 4 the rect spans 2 to 98.
     */
    var mBorderWidth = 0f
        @Keep set(value) {
            if (field == value) {
                return
            }
            field = value
            mBorderPaint.strokeWidth = value
            clipPath.reset()
            clipPath.addRoundRect(
                clipRect,
                mRadius + mBorderWidth,
                mRadius + mBorderWidth ,
                Path.Direction.CW
            )
            cornersRect.set(
                mBorderWidth / 2f,
                mBorderWidth / 2f,
                (width - mBorderWidth / 2f),
                (height - mBorderWidth / 2f)
            )
            postInvalidate()
        }

    private var mCurrentDrawable: Drawable? = null
    /**
     * Set by onResourceReady and read by the next setImageDrawable, which resets it to false after
     * skipping the crossfade.
     */
    var mIsDataFromCache: Boolean = false


    /**
     * Milliseconds spent in the current grow or shrink phase, capped at risingTime.
     */
    private var currentProgressTime: Float = 0.toFloat()
    private var lastUpdateTime: Long = 0
    /**
     * True while the arc is growing; flips each time a phase completes.
     */
    private var risingCircleLength: Boolean = false
    private var currentAngle: Int = 0
        @Keep set(value) {
            field = value
            invalidate()
        }

    private var canDrawAnimatable = false

    var progress: Int = 0
        @Keep set(value) {
            field = value
            invalidate()
        }

    var mFullfillColor: Int = 0
        @Keep set(value) {
            field = value
            mFullfillPaint.color = value
            invalidate()
        }
    var mShadowColor: Int = 0
        @Keep set(value) {
            field = value
            mShadowPaint.color = value
            invalidate()
        }
    /**
     * One width serves both spinner paints, so the track and the moving arc have equal thickness.
     */
    var shadowWidth: Float = Dimens.dp(3.5f)
        @Keep set(value) {
            field = value
            mShadowPaint.strokeWidth = value
            mFullfillPaint.strokeWidth = value
            invalidate()
        }

    var isProgressAnimationAllowed: Boolean = false
        /**
         * Turning this on while isLoading is true starts the spinner, and turning it off stops
         * it. Otherwise the spinner starts when isLoading becomes true.
         */
        @Keep set(value) {
            field = value
            if (value && isLoading) {
                start()
            } else {
                stop()
            }
            invalidate()
        }

    private var radOffset: Float = 0.toFloat()
    private var currentCircleLength: Float = 0.toFloat()
    private val mShadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mFullfillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var progressAnimator: ValueAnimator

    private var mBorderPaint: Paint
    private var mPrimaryRectF: RectF
    private val decelerateInterpolator: DecelerateInterpolator
    private val accelerateInterpolator: AccelerateInterpolator
    /**
     * Milliseconds for radOffset to make a full turn, and for each grow or shrink phase.
     */
    private val rotationTime: Float = 2000f
    private val risingTime: Float = 500f
    private val clipPath: Path
    private val clipRect: RectF
    private val cornersRect: RectF
    /**
     * Setting it rebuilds mPrimaryRectF from the measured size, as onSizeChanged does from the new
     * size. The result is a square of this side, centered and then moved right and up by
     * shadowWidth / 2 + 0.5. With width 200, side 48 and shadowWidth 4, left is 78.5 and right is
     * 126.5.
     */
    var progressRoundSize: Float = Dimens.dp(48f)
        set(value) {
            field = value
            mPrimaryRectF.left = (measuredWidth - field) / 2f + shadowWidth / 2f + 0.5f
            mPrimaryRectF.right =
                measuredWidth / 2f + field / 2f + shadowWidth / 2f + 0.5f
            mPrimaryRectF.top =
                (measuredHeight - field) / 2f - shadowWidth / 2f - 0.5f
            mPrimaryRectF.bottom =
                measuredHeight / 2f + field / 2f - shadowWidth / 2f - 0.5f
            invalidate()
        }


    init {
        progressAnimator = ValueAnimator.ofInt(-90, 270)
        mBorderPaint = Paint()
        mPrimaryRectF = RectF()
        decelerateInterpolator = DecelerateInterpolator()
        accelerateInterpolator = AccelerateInterpolator()
        clipPath = Path()
        clipRect = RectF()
        cornersRect = RectF()
        build()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Sets up the border, track and fill paints, takes the track and fill colors from resources,
     * and gives the view a hardware layer.
     */
    private fun build() {
        mBorderPaint.color = mBorderColor
        mBorderPaint.style = Paint.Style.STROKE
        mBorderPaint.strokeWidth = mBorderWidth
        mBorderPaint.isAntiAlias = true
        mFullfillPaint.style = Paint.Style.STROKE
        mShadowPaint.style = Paint.Style.STROKE
        mFullfillPaint.strokeCap = Paint.Cap.ROUND
        mShadowPaint.strokeCap = Paint.Cap.ROUND
        mFullfillPaint.strokeJoin = Paint.Join.MITER
        mShadowPaint.strokeJoin = Paint.Join.MITER
        mShadowPaint.color = ContextCompat.getColor(context, R.color.progress_shadow)
        mFullfillPaint.color = ContextCompat.getColor(context, R.color.progress_fill)
        mFullfillPaint.strokeWidth = shadowWidth
        mShadowPaint.strokeWidth = shadowWidth
        mFullfillPaint.strokeMiter = 10f
        mShadowPaint.strokeMiter = 10f
        progress = 30
        setLayerType(LAYER_TYPE_HARDWARE, Paint(Paint.ANTI_ALIAS_FLAG))
    }

    /**
     * Calls stop first so every start begins from a reset state, and stays stopped when the
     * spinner is not allowed; otherwise the first updateAnimation call invalidates and onDraw
     * keeps the frames going.
     */
    private fun start() {
        stop()
        if (!isProgressAnimationAllowed) {
            return
        }
        canDrawAnimatable = true
        updateAnimation()

    }

    private fun stop() {
        canDrawAnimatable = false
        progressAnimator.cancel()
    }

    /**
     * Advances the spinner by elapsed wall time, capped at 17 ms, so a long pause or the first
     * call (while lastUpdateTime is still 0) moves it by at most one frame. The start angle turns
     * 360 degrees per rotationTime, so 17 ms adds 3.06 degrees, and the angle is then wrapped
     * below 360.
     */
    private fun updateAnimation() {
        val microsecondsNow = System.currentTimeMillis()
        var deltaTime = microsecondsNow - lastUpdateTime
        if (deltaTime > 17) {
            deltaTime = 17
        }
        lastUpdateTime = microsecondsNow

        radOffset += deltaTime * 360 / rotationTime
        radOffset -= (radOffset / 360).toInt() * 360

        currentProgressTime += deltaTime.toFloat()
        if (currentProgressTime >= risingTime) {
            currentProgressTime = risingTime
        }

        // While growing, the sweep goes from 4 to 270 degrees, accelerating; while shrinking, it
        // goes from -266 to 4, decelerating, and a negative sweep draws backwards from radOffset.
        if (risingCircleLength) {
            currentCircleLength = (4 + 266 * accelerateInterpolator.getInterpolation(
                currentProgressTime / risingTime
            ))
        } else {
            currentCircleLength = (4 - 270 * (1.0f - decelerateInterpolator.getInterpolation(
                currentProgressTime / risingTime
            )))
        }
        // At the end of a growth phase, the start jumps 270 degrees and the sweep becomes -266.
        // The drawn span stays where it was, from the old radOffset + 4 to radOffset + 270, and
        // the shrink phase then pulls the tail up to the head.
        if (currentProgressTime == risingTime) {
            if (risingCircleLength) {
                radOffset += 270f
                currentCircleLength = -266f
            }

            risingCircleLength = !risingCircleLength
            currentProgressTime = 0f
        }
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing isLoading runs stop through its setter, so a reattached view shows no spinner
        // until isLoading is set again.
        isLoading = false
        stop()
    }

    /**
     * The clip and border are applied between save and restore, so the spinner drawn afterwards is
     * not clipped to the rounded corners; each spinner frame calls updateAnimation, whose
     * invalidate requests the next frame.
     */
    override fun onDraw(canvas: Canvas) {
        canvas?.apply {
            save()
        }
        if (mRadius > 0) {
            canvas?.clipPath(clipPath)
        }
        super.onDraw(canvas)
        if (mRadius > 0 && mBorderColor != 0 && mBorderWidth > 0 && mCurrentDrawable != null && canvas != null) {
            canvas.drawRoundRect(
                cornersRect,
                mRadius ,
                mRadius , mBorderPaint
            )
        }
        canvas?.apply {
            restore()
        }


        if (isLoading && isProgressAnimationAllowed && canDrawAnimatable) {
            canvas?.drawArc(mPrimaryRectF, -90f, 360f, false, mShadowPaint)
            canvas?.drawArc(mPrimaryRectF, radOffset, currentCircleLength, false, mFullfillPaint)
            updateAnimation()
        }
    }

    /**
     * Recomputes the spinner rectangle and the clip and border geometry, all of which depend on
     * the view size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mPrimaryRectF.left = (w - progressRoundSize) / 2f + shadowWidth / 2f + 0.5f
        mPrimaryRectF.right = w / 2f + progressRoundSize / 2f + shadowWidth / 2f + 0.5f
        mPrimaryRectF.top = (h - progressRoundSize) / 2f - shadowWidth / 2f - 0.5f
        mPrimaryRectF.bottom = h / 2f + progressRoundSize / 2f - shadowWidth / 2f - 0.5f
        clipRect.set(0f, 0f, this.width.toFloat(), this.height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(
            clipRect,
            mRadius + mBorderWidth,
            mRadius + mBorderWidth ,
            Path.Direction.CW
        )
        cornersRect.set(
            mBorderWidth / 2f,
            mBorderWidth / 2f,
            (width - mBorderWidth / 2f),
            (height - mBorderWidth / 2f)

        )
    }

    /**
     * The setters above already update the paint and cornersRect when a value changes; repeating
     * that here also covers an unchanged width, and invalidate redraws, which the color setter
     * alone does not.
     */
    fun setBorder(color: Int, borderWidth: Float) {
        this.mBorderWidth = borderWidth
        this.mBorderColor = color
        mBorderPaint.strokeWidth = mBorderWidth
        cornersRect.set(
            mBorderWidth / 2f,
            mBorderWidth / 2f,
            (width - mBorderWidth / 2f),
            (height - mBorderWidth / 2f)

        )
        invalidate()
    }


    /**
     * When a drawable replaces an existing one and the last load was not from the memory cache,
     * both are wrapped in a TransitionDrawable that crossfades over 180 ms; a null on either side,
     * or a cached load, sets the drawable directly and clears the cache flag.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        if (mCurrentDrawable == null || drawable == null || mIsDataFromCache) {
            mIsDataFromCache = false
            mCurrentDrawable = drawable
            super.setImageDrawable(drawable)
        } else {
            val previousDrawable = mCurrentDrawable
            mCurrentDrawable = drawable
            val activeDrawable = TransitionDrawable(
                arrayOf(
                    previousDrawable,
                    drawable
                )
            )
            activeDrawable.startTransition(180)
            super.setImageDrawable(activeDrawable)
        }
    }

    /**
     * Follows the same crossfade rule as setImageDrawable, except that the caller decides through
     * animated instead of the cache flag.
     */
    fun setImageDrawableAnimated(
        drawable: Drawable?,
        animated: Boolean
    ) {
        if (mCurrentDrawable == null || drawable == null || !animated) {
            mIsDataFromCache = false
            mCurrentDrawable = drawable
            super.setImageDrawable(drawable)
        } else {
            val previousDrawable = mCurrentDrawable
            mCurrentDrawable = drawable
            val activeDrawable = TransitionDrawable(
                arrayOf(
                    previousDrawable,
                    drawable
                )
            )
            activeDrawable.startTransition(180)
            super.setImageDrawable(activeDrawable)
        }
    }

    /**
     * Records a transparent placeholder, so a later non-null setImageDrawable crossfades in from
     * transparent rather than appearing at once.
     */
    override fun setImageResource(resId: Int) {
        mCurrentDrawable = ColorDrawable(0)
        super.setImageResource(resId)
    }

    fun setRadius(radius: Float) {
        mRadius = radius
        this.invalidate()
    }


    /**
     * Returning false leaves delivery of the resource to the Glide target; the cache flag set
     * first lets a following setImageDrawable skip the crossfade.
     */
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        mIsDataFromCache = dataSource === DataSource.MEMORY_CACHE
        isLoading = false
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        isLoading = false
        return false
    }

    /**
     * Wrapping the bitmap routes it through setImageDrawable and its crossfade rule.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        setImageDrawable(BitmapDrawable(context.resources, bm))
    }
}
