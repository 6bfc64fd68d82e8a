package app.daylist

import android.view.View
import app.locale.LocaleRepository
import ru.lannera.trainer.fit.db.captug.entities.WorkoutByDaysDto
import weight.watcher.base.personal.entities.CompletedDay

/**
 * The rows of the daily workout tab.
 */
sealed class DailyWorkoutItem {
    /** The top row before any day of the program is done. */
    class Header(val localeRepository: LocaleRepository) : DailyWorkoutItem()

    /** The top row once days are done: [completedWorkouts] of the days in [workouts]. */
    class Summary(
        val localeRepository: LocaleRepository,
        val completedDay: CompletedDay?,
        val workouts: List<WorkoutByDaysDto>,
        val completedWorkouts: List<CompletedDay>
    ) : DailyWorkoutItem()

    /** One day of the program; [isSelected] marks the next day to do. */
    class DayItem(
        val localeRepository: LocaleRepository,
        val day: Int,
        val program: Int?,
        val progress: Float,
        val exerciseCount: Int,
        val isDone: Boolean,
        val isSelected: Boolean
    ) : DailyWorkoutItem()

    /** A row hosting a ready-made view, such as an ad. */
    class ViewItem(val view: View) : DailyWorkoutItem()

    class AttemptItem(val locale: LocaleRepository) : DailyWorkoutItem()

    class ScheduleItem(
        val state: LocaleRepository,
        val content: List<WorkoutByDaysDto>,
        val progress: List<CompletedDay>,
        val day: Int?
    ) : DailyWorkoutItem()

    object Footer : DailyWorkoutItem()
}
