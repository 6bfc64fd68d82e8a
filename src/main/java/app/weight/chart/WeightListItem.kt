/*
 * List row model holding a date, its weight entry or null, and the user's metrics system.
 */
package app.weight.chart

import app.profile.MetricsSystem
import weight.watcher.base.personal.entities.WeightEntry
import java.util.Calendar

sealed class WeightListItem {
    data class Item(
        val date: Calendar,
        val weight: WeightEntry?,
        val userMetrics: MetricsSystem
    ): WeightListItem()
}
