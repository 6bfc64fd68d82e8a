package app.tracking

import ce.a_2
import entity.CompletedDay
import entity.CompletedWorkout
import entity.MealEntry
import entity.WeightEntity
import gd.b_2
import gd.f_2
import gd.s_2
import qh.e
import java.util.Calendar

class PersonalGateway(private val dao: PersonalDao) {

  fun getRecentWeights(daysLimit: Int): f_2<List<WeightEntity>> {
    val dateThreshold = Calendar.getInstance()
    // A negative add steps back and keeps the current time of day; 7 gives exactly seven days
    // before now.
    dateThreshold.add(Calendar.DAY_OF_YEAR, -daysLimit)
    // Only the three weight calls apply a_2.c(); the meal and day calls return the DAO result
    // unchanged.
    return dao.getWeightsSince(dateThreshold).M(a_2.c())
  }

  fun getLatestWeight(): s_2<WeightEntity> {
    return dao.getLatestWeight().j(a_2.c())
  }

  fun saveWeight(weightEntity: WeightEntity): b_2 {
    return dao.insertWeight(weightEntity).f(a_2.c())
  }

  fun getMeals(week: Int, day: Int): e<List<MealEntry>> = dao.getMeals(week, day)

  suspend fun saveMeal(item: MealEntry): Long = dao.insertMeal(item)

  fun getLatestCompletedDay(): e<List<CompletedDay>> = dao.getLatestCompletedDay()

  fun getLatestCompletedForProgram(programId: Long): e<List<CompletedDay>> =
      dao.getLatestCompletedForProgram(programId)

  fun getCompletedDays(program: Int): e<List<CompletedDay>> =
      dao.getCompletedDays(program)

  fun getCompletedWorkouts(program: Int): e<List<CompletedWorkout>> =
      dao.getCompletedWorkouts(program)

  /**
   * The spread copies the vararg into a new array for the DAO call.
   */
  suspend fun saveCompletedDays(vararg completedEntity: CompletedDay) =
      dao.insertCompletedDays(*completedEntity)
}
