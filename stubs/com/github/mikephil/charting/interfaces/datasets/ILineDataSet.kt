// Stands in for MPAndroidChart 3.1's ILineDataSet (com.github.PhilJay:MPAndroidChart, served by no registry): what the chart reads of a line
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter

interface ILineDataSet {
    val values: List<Entry>
    val color: Int
    val lineWidth: Float
    val circleColor: Int
    val circleRadius: Float
    val isDrawValuesEnabled: Boolean
    val valueFormatter: ValueFormatter?
}
