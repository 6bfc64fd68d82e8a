package weight.watcher.base.personal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.tracking.CalendarConverter
import app.tracking.PersonalDao
import lj.CompletedDay
import lj.MealEntry
import lj.PersonalEntry
import lj.PersonalRecord

/**
 * Any change to these entities' tables needs a higher version, or Room refuses to open the
 * existing database.
 */
@Database(
    entities = [
        PersonalEntry::class,
        CompletedDay::class,
        PersonalRecord::class,
        MealEntry::class
       ],
    version = 3
)
@TypeConverters(CalendarConverter::class)
abstract class PersonalDatabase: RoomDatabase() {
    abstract fun personalRxJavaDao(): PersonalDao
}
