/*
 * Its single event case carries the date that a weight change refers to.
 */
package app.weight.chart

import java.util.Calendar

sealed class WeightEvent {
    data class ChangeWeight(val forDate: Calendar): WeightEvent()
}
