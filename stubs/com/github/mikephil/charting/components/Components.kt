// Stands in for MPAndroidChart 3.1's chart components (com.github.PhilJay:MPAndroidChart, served by no registry): axes, legend and description settings that the chart reads when it draws
package com.github.mikephil.charting.components

import android.graphics.DashPathEffect
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter

/** Text sizes and offsets are in dp, as in MPAndroidChart. */
abstract class ComponentBase {
    var isEnabled = true
    var typeface: Typeface? = null
    var textSize = 10f
    var textColor = 0xFF000000.toInt()
    var xOffset = 5f
    var yOffset = 5f
}

abstract class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter? = null
    var granularity = 1f
    var gridColor = 0xFF808080.toInt()
    var axisLineColor = 0xFF808080.toInt()
    var gridLineWidth = 1f
    var axisLineWidth = 1f
    var isDrawAxisLineEnabled = true
        private set
    var isDrawGridLinesEnabled = true
        private set
    var gridDashPathEffect: DashPathEffect? = null
        private set

    fun setDrawAxisLine(enabled: Boolean) { isDrawAxisLineEnabled = enabled }
    fun setDrawGridLines(enabled: Boolean) { isDrawGridLinesEnabled = enabled }
    fun setGridDashedLine(effect: DashPathEffect) { gridDashPathEffect = effect }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }
    var position = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
}

class Legend : ComponentBase() {
    enum class LegendForm { SQUARE, CIRCLE }
    var form = LegendForm.SQUARE
    var formSize = 8f
}

class Description : ComponentBase() {
    var text = "Description Label"
}
