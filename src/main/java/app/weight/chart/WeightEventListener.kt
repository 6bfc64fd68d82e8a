/*
 * Callback through which a receiver is handed each WeightEvent.
 */
package app.weight.chart

interface WeightEventListener {
    fun didReceive(event: WeightEvent)
}
