/*
 * Closed set of day-list actions: an empty one, and a launch carrying a nullable program and a day
 * index.
 */
package app.daylist

sealed class DayAction {
    object EmptyAction : DayAction()
    data class LaunchProgram(val program: Int?, val day: Int) : DayAction()
}
