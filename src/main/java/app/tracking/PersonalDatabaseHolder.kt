/*
 * Builds the personal Room database once per holder and exposes its DAO; a schema change with no
 * migration drops the stored data.
 */
package app.tracking

import android.content.Context
import androidx.room.Room
import weight.watcher.base.personal.PersonalDatabase

class PersonalDatabaseHolder(val context: Context) {

  private val database: PersonalDatabase = Room.databaseBuilder(
      context, PersonalDatabase::class.java, "personal-database")
      .fallbackToDestructiveMigration()
      .build()

  val personalDao: PersonalDao
    get() = database.personalRxJavaDao()
}
