package weight.watcher.fitnesslose.customized.preview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Swiping a row to the left, where [isSwipeable] allows it, slides it open over the underlay
 * buttons that [instantiateUnderlayButton] gives for it; a tap on a button reports the row's
 * position to the button, and a touch on another row closes the open one.
 */
abstract class SwipeHelper(
    context: Context,
    private val recyclerView: RecyclerView,
    private val isSwipeable: (position: Int) -> Boolean
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val buttonWidth = context.resources.displayMetrics.density * 88
    private val buttons = mutableMapOf<Int, MutableList<UnderlayButton>>()
    private var swipedPosition = RecyclerView.NO_POSITION

    private val touchHelper = ItemTouchHelper(this)

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val button = buttons[swipedPosition]?.firstOrNull { it.region.contains(e.x, e.y) } ?: return false
            recyclerView.post { close(); button.clickListener(button.position) }
            return true
        }
    })

    abstract fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>)

    fun attachSwipe() {
        touchHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val open = rv.findViewHolderForAdapterPosition(swipedPosition)?.itemView
                if (open != null && e.y >= open.top && e.y <= open.bottom) gestureDetector.onTouchEvent(e)
                else if (open != null && e.action == MotionEvent.ACTION_DOWN) rv.post { close() }
                return false
            }
        })
    }

    /** Puts the open row back in place: a fresh start of the touch helper clears its swiped rows. */
    private fun close() {
        swipedPosition = RecyclerView.NO_POSITION
        buttons.clear()
        touchHelper.attachToRecyclerView(null)
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION && isSwipeable(viewHolder.bindingAdapterPosition)) ItemTouchHelper.LEFT else 0

    /** Half of the buttons' width, as a part of the row's width, opens the row. */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) =
        buttonWidth * max(buttons[viewHolder.bindingAdapterPosition]?.size ?: 1, 1) / 2 / viewHolder.itemView.width

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        swipedPosition = position
        buttons.keys.retainAll(listOf(position))
    }

    /** The row moves at most the buttons' width, and the buttons are drawn in the room it leaves. */
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val position = viewHolder.bindingAdapterPosition
        var translation = dX
        if (position != RecyclerView.NO_POSITION && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val row = buttons.getOrPut(position) { mutableListOf<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) } }
            val view = viewHolder.itemView
            translation = dX * row.size * buttonWidth / view.width
            var right = view.right.toFloat()
            row.forEach {
                it.draw(c, RectF(right + translation / row.size, view.top.toFloat(), right, view.bottom.toFloat()), position)
                right += translation / row.size
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, translation, dY, actionState, isCurrentlyActive)
    }

    /** A coloured button with its text (and an icon above it unless [imageResId] is 0). */
    class UnderlayButton(
        private val context: Context,
        private val text: String,
        private val imageResId: Int,
        private val color: Int,
        val clickListener: (position: Int) -> Unit
    ) {
        internal var region = RectF()
        internal var position = RecyclerView.NO_POSITION
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        fun draw(canvas: Canvas, rect: RectF, position: Int) {
            this.region = rect
            this.position = position
            paint.color = color
            canvas.drawRect(rect, paint)
            paint.color = 0xFFFFFFFF.toInt()
            paint.textSize = context.resources.displayMetrics.scaledDensity * 14
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(text, rect.centerX(), rect.centerY() + paint.textSize / 3, paint)
            if (imageResId != 0) ContextCompat.getDrawable(context, imageResId)?.run {
                setBounds((rect.centerX() - intrinsicWidth / 2).toInt(), (rect.centerY() - paint.textSize - intrinsicHeight).toInt(),
                    (rect.centerX() + intrinsicWidth / 2).toInt(), (rect.centerY() - paint.textSize).toInt())
                draw(canvas)
            }
        }
    }
}
