/*
 * Bundles chart points with the formatter that labels their x values.
 */
package app.weight.chart

import com.github.mikephil.charting.data.Entry

class ChartData(val entries: List<Entry>, val plotValueFormatter: ValueFormatter)
