/*
 * Declares Room queries and inserts over the weight, meal, day-completed and workout-completed
 * tables. Weight calls use RxJava types, and the others use Flow or suspend functions. The
 * observable queries emit again whenever their table changes. The latest-row queries return a list
 * holding at most one row, which is empty when nothing matches.
 */
package app.tracking

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import weight.watcher.base.personal.entities.CompletedDay
import weight.watcher.base.personal.entities.CompletedWorkout
import weight.watcher.base.personal.entities.MealEntry
import weight.watcher.base.personal.entities.WeightEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

@Dao
interface PersonalDao {

  /**
   * The Calendar is compared against w_date, so it has to be stored through a type converter; rows
   * dated at or after that instant match.
   */
  @Query("SELECT * FROM weight_table WHERE w_date >= :afterTime")
  fun getWeightsSince(afterTime: Calendar): Flowable<List<WeightEntry>>

  /**
   * Room's Single signals an error instead of a value when the table has no rows.
   */
  @Query("SELECT * FROM weight_table ORDER by w_date DESC LIMIT 1")
  fun getLatestWeight(): Single<WeightEntry>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertWeight(weightEntity: WeightEntry): Completable

  @Query("SELECT * FROM meal_table m WHERE m.m_day = :day AND m.m_week = :week")
  fun getMeals(week: Int, day: Int): Flow<List<MealEntry>>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertMeal(item: MealEntry): Long

  /**
   * Ordering by id breaks ties between rows that share the latest date.
   */
  @Query("SELECT * FROM day_completed_table ORDER BY date DESC, id DESC LIMIT 1")
  fun getLatestCompletedDay(): Flow<List<CompletedDay>>

  @Query("SELECT * FROM day_completed_table WHERE day_completed_table.program = :programId ORDER BY date DESC LIMIT 1")
  fun getLatestCompletedForProgram(programId: Long): Flow<List<CompletedDay>>

  @Query("SELECT * FROM day_completed_table WHERE program = :program ORDER by day DESC")
  fun getCompletedDays(program: Int): Flow<List<CompletedDay>>

  @Query("SELECT * FROM workout_completed_table WHERE program = :program ORDER BY day " +
      "ASC")
  fun getCompletedWorkouts(program: Int): Flow<List<CompletedWorkout>>

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insertCompletedDays(vararg dto: CompletedDay)

  /**
   * IGNORE keeps the first record of an exercise on a day.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insertCompletedWorkouts(vararg dto: CompletedWorkout)
}
