// Stands in for MPAndroidChart 3.1's ValueFormatter (com.github.PhilJay:MPAndroidChart, served by no registry): turns an axis or point value into its text
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
