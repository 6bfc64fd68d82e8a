// Stands in for MPAndroidChart 3.1's LineChart (com.github.PhilJay:MPAndroidChart, served by no registry): a plain view that draws its data as lines over x-axis labels
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.ComponentBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import kotlin.math.ceil
import kotlin.math.max

/**
 * Draws every data set as a line through its points, the x labels from the x axis's formatter and
 * the lowest and highest y from the right axis's. It does not scroll: the window holds the last
 * visible x range of the data, and zooming narrows it.
 */
class LineChart(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val xAxis = XAxis()
    /**
     * The left axis and the legend are kept only as settings and never drawn, unlike
     * MPAndroidChart, which draws both when enabled.
     */
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    var description = Description()
    var data: LineData? = null
    private var noDataText = "No chart data available."
    private var visibleXMax = Float.MAX_VALUE
    private val noDataPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dp = resources.displayMetrics.density

    fun setNoDataText(text: String) { noDataText = text }
    fun setNoDataTextColor(color: Int) { noDataPaint.color = color }
    fun setNoDataTextTypeface(typeface: Typeface?) { noDataPaint.typeface = typeface }
    /**
     * Only the larger of the two ranges is kept, as the window width; MPAndroidChart keeps both a
     * minimum and a maximum visible range.
     */
    fun setVisibleXRange(minXRange: Float, maxXRange: Float) { visibleXMax = max(minXRange, maxXRange) }

    /** Scales the visible x range by 1 / scaleX; the window stays at the end of the data. */
    fun zoom(scaleX: Float, scaleY: Float, x: Float, y: Float, axis: YAxis.AxisDependency) {
        // scaleY, x, y and axis are ignored and no touch gestures are handled, whereas
        // MPAndroidChart zooms both axes around the given point.
        visibleXMax /= scaleX
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val sets = data?.dataSets.orEmpty()
        val all = sets.flatMap { it.values }
        if (all.isEmpty()) {
            noDataPaint.textSize = 12 * dp
            canvas.drawText(noDataText, width / 2f, height / 2f, noDataPaint)
            return
        }
        val maxX = all.maxOf { it.x }
        val minX = max(all.minOf { it.x }, maxX - visibleXMax)
        val shown = all.filter { it.x >= minX }
        val minY = shown.minOf { it.y }
        val maxY = shown.maxOf { it.y }
        val label = xAxis.textSize * dp
        val left = label
        val right = width - if (axisRight.isEnabled) label * 5 else label
        val top = if (xAxis.position == XAxis.XAxisPosition.TOP) label * 2 else label
        val bottom = height - if (xAxis.position == XAxis.XAxisPosition.BOTTOM) label * 2 else label
        fun px(x: Float) = left + (x - minX) / max(maxX - minX, 1f) * (right - left)
        fun py(y: Float) = bottom - (y - minY) / max(maxY - minY, 1f) * (bottom - top)

        if (xAxis.isEnabled) {
            val step = max(xAxis.granularity, ceil((maxX - minX) / 6f))
            var x = ceil(minX)
            while (x <= maxX) {
                if (xAxis.isDrawGridLinesEnabled) line(canvas, xAxis, px(x), top, px(x), bottom, grid = true)
                text(canvas, xAxis, xAxis.valueFormatter?.getFormattedValue(x) ?: "$x", px(x),
                    if (xAxis.position == XAxis.XAxisPosition.BOTTOM) height - label / 2 else label, Paint.Align.CENTER)
                x += step
            }
            if (xAxis.isDrawAxisLineEnabled) line(canvas, xAxis, left, bottom, right, bottom, grid = false)
        }
        if (axisRight.isEnabled) {
            // Only the lowest and highest shown y get a label and grid line, where MPAndroidChart
            // spaces a set of labels along the axis.
            for (y in setOf(minY, maxY)) {
                if (axisRight.isDrawGridLinesEnabled) line(canvas, axisRight, left, py(y), right, py(y), grid = true)
                text(canvas, axisRight, axisRight.valueFormatter?.getFormattedValue(y) ?: "$y", right + label / 2, py(y), Paint.Align.LEFT)
            }
            if (axisRight.isDrawAxisLineEnabled) line(canvas, axisRight, right, top, right, bottom, grid = false)
        }
        for (set in sets) {
            val points = set.values.filter { it.x >= minX }
            val path = Path()
            points.forEachIndexed { i, e -> if (i == 0) path.moveTo(px(e.x), py(e.y)) else path.lineTo(px(e.x), py(e.y)) }
            paint.reset()
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            paint.color = set.color
            paint.strokeWidth = set.lineWidth * dp
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            paint.color = set.circleColor
            points.forEach { canvas.drawCircle(px(it.x), py(it.y), set.circleRadius * dp, paint) }
            if (set.isDrawValuesEnabled) points.forEach {
                canvas.drawText(set.valueFormatter?.getFormattedValue(it.y) ?: "${it.y}", px(it.x), py(it.y) - label / 2, paint)
            }
        }
        if (description.isEnabled) {
            text(canvas, description, description.text, width - description.xOffset * dp, height - description.yOffset * dp, Paint.Align.RIGHT)
        }
    }

    private fun line(canvas: Canvas, axis: AxisBase, x0: Float, y0: Float, x1: Float, y1: Float, grid: Boolean) {
        paint.reset()
        paint.color = if (grid) axis.gridColor else axis.axisLineColor
        paint.strokeWidth = if (grid) axis.gridLineWidth else axis.axisLineWidth
        paint.pathEffect = if (grid) axis.gridDashPathEffect else null
        canvas.drawLine(x0, y0, x1, y1, paint)
    }

    private fun text(canvas: Canvas, component: ComponentBase, text: String, x: Float, y: Float, align: Paint.Align) {
        paint.reset()
        paint.isAntiAlias = true
        paint.color = component.textColor
        paint.typeface = component.typeface
        paint.textSize = component.textSize * dp
        paint.textAlign = align
        canvas.drawText(text, x, y, paint)
    }
}
