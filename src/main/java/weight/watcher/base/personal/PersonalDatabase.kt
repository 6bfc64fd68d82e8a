/*
 * Room database whose tables are weight entries, completed days, completed workouts and meal
 * entries, with column conversions from CalendarConverter and the PersonalDao from
 * personalRxJavaDao().
 */
package weight.watcher.base.personal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.tracking.CalendarConverter
import app.tracking.PersonalDao
import weight.watcher.base.personal.entities.CompletedDay
import weight.watcher.base.personal.entities.CompletedWorkout
import weight.watcher.base.personal.entities.MealEntry
import weight.watcher.base.personal.entities.WeightEntry

/**
 * Any schema change to these entities needs the version raised, or Room rejects the existing
 * database when it opens.
 */
@Database(
    entities = [
        WeightEntry::class,
        CompletedDay::class,
        CompletedWorkout::class,
        MealEntry::class
       ],
    version = 3
)
@TypeConverters(CalendarConverter::class)
abstract class PersonalDatabase: RoomDatabase() {
    abstract fun personalRxJavaDao(): PersonalDao
}
