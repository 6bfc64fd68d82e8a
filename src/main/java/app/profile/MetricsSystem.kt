package app.profile

import androidx.annotation.StringRes
import weight.watcher.fitnesslose.R

/**
 * unitRes is the short unit (kg), unitNameRes its name (kilograms).
 */
enum class MetricsSystem(@StringRes val unitRes: Int, @StringRes val unitNameRes: Int) {
    METRIC(R.string.metrics_kg, R.string.metrics_kilograms),
    IMPERIAL(R.string.metrics_lb, R.string.metrics_pounds)
}
