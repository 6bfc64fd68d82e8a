/*
 * Contract for turning a chart axis value into its display label.
 */
package app.weight.chart

interface ValueFormatter {
    fun format(value: Float): String
}
