package app.program.selection

/**
 * The rows of the program screen: a week's title, then that week's days.
 */
sealed class ProfileRepository {
    class Header(val title: String) : ProfileRepository()
    class WeekItem(val days: List<ProgramDayItem>) : ProfileRepository()
}

/**
 * One day of a program: [dayNumber] within its week (from 1), [index] within the program (from 0);
 * [isPast] for a done day, [isCurrent] for the one day that can be started.
 */
class ProgramDayItem(val dayNumber: Int, val index: Int, val isPast: Boolean, val isCurrent: Boolean)
