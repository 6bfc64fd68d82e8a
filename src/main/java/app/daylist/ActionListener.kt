/*
 * Callback that receives DayAction events, such as launches sent by the day card click handler.
 */
package app.daylist

interface ActionListener {
    fun didReceive(action: DayAction)
}
