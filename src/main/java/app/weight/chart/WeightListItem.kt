package app.weight.chart

import metrics.MetricsSystem
import records.WeightEntry
import java.util.Calendar

/**
 * weight is nullable, so the row keeps its own date either way.
 */
sealed class WeightListItem {
    data class Item(
        val date: Calendar,
        val weight: WeightEntry?,
        val userMetrics: MetricsSystem
    ): WeightListItem()
}
