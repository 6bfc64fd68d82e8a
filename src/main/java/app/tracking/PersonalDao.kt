package app.tracking

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.CompletedDay
import entity.CompletedWorkout
import entity.MealEntry
import entity.WeightEntity
import gd.b_2
import gd.f_2
import gd.s_2
import qh.e
import java.util.Calendar

@Dao
interface PersonalDao {

  /**
   * Inclusive lower bound: a row stamped exactly at afterTime is returned.
   */
  @Query("SELECT * FROM weight_table WHERE w_date >= :afterTime")
  fun getWeightsSince(afterTime: Calendar): f_2<List<WeightEntity>>

  @Query("SELECT * FROM weight_table ORDER by w_date DESC LIMIT 1")
  fun getLatestWeight(): s_2<WeightEntity>

  /**
   * REPLACE overwrites an existing row that has the same key.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertWeight(weightEntity: WeightEntity): b_2

  /**
   * Arguments bind by name, so the week/day order in the signature does not matter.
   */
  @Query("SELECT * FROM meal_table m WHERE m.m_day = :day AND m.m_week = :week")
  fun getMeals(week: Int, day: Int): e<List<MealEntry>>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertMeal(item: MealEntry): Long

  /**
   * id DESC breaks ties between rows with the same date; the list holds at most one row and is
   * empty when there are none.
   */
  @Query("SELECT * FROM day_completed_table ORDER BY date DESC, id DESC LIMIT 1")
  fun getLatestCompletedDay(): e<List<CompletedDay>>

  /**
   * Holds at most one row; it is empty when the program has no completed day.
   */
  @Query("SELECT * FROM day_completed_table WHERE day_completed_table.program = :programId ORDER BY date DESC LIMIT 1")
  fun getLatestCompletedForProgram(programId: Long): e<List<CompletedDay>>

  @Query("SELECT * FROM day_completed_table WHERE program = :program ORDER by day DESC")
  fun getCompletedDays(program: Int): e<List<CompletedDay>>

  @Query("SELECT * FROM workout_completed_table WHERE program = :program ORDER BY day " +
      "ASC")
  fun getCompletedWorkouts(program: Int): e<List<CompletedWorkout>>

  /**
   * IGNORE skips any row whose key already exists, so stored days are never overwritten.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insertCompletedDays(vararg dto: CompletedDay)
}
