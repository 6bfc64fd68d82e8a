// Stands in for MPAndroidChart 3.1's Entry, LineDataSet and LineData (com.github.PhilJay:MPAndroidChart, served by no registry): the points of a line and its look
package com.github.mikephil.charting.data

import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry(var x: Float, var y: Float)

/** Sizes are in dp, as in MPAndroidChart. */
class LineDataSet(override val values: List<Entry>, val label: String) : ILineDataSet {
    override var color = 0xFF8CEAFF.toInt()
    override var lineWidth = 1f
    override var circleColor = color
        private set
    override var circleRadius = 4f
    /**
     * The hole radius, value text settings, fill drawable, highlight colour and dash below are
     * only kept; this stub's chart draws none of them, unlike MPAndroidChart.
     */
    var circleHoleRadius = 2f
    override var isDrawValuesEnabled = true
        private set
    override var valueFormatter: ValueFormatter? = null
    var valueTextSize = 17f
    var valueTypeface: Typeface? = null
    var valueTextColor = 0xFF000000.toInt()
    var fillDrawable: Drawable? = null
    var highLightColor = 0xFFBB73.toInt()
    var formLineWidth = 0f
    var formLineDashEffect: DashPathEffect? = null
    var formSize = 0f
    var isDrawIconsEnabled = true
        private set
    var isDrawCircleHoleEnabled = true
        private set
    var highlightDash: FloatArray? = null
        private set

    fun setCircleColor(color: Int) { circleColor = color }
    fun setDrawValues(enabled: Boolean) { isDrawValuesEnabled = enabled }
    fun setDrawIcons(enabled: Boolean) { isDrawIconsEnabled = enabled }
    fun setDrawCircleHole(enabled: Boolean) { isDrawCircleHoleEnabled = enabled }
    fun enableDashedHighlightLine(lineLength: Float, spaceLength: Float, phase: Float) {
        highlightDash = floatArrayOf(lineLength, spaceLength, phase)
    }
}

class LineData(val dataSets: List<ILineDataSet>)
