package app.tracking

import app.ui.DateChecker
import entity.CompletedDay
import entity.CompletedWorkout
import entity.MealEntry
import entity.WeightEntity
import gd.b_2
import gd.f_2
import gd.s_2
import qh.e

class PersonalRepository(private val gateway: PersonalGateway) {

  fun getRecentWeights(daysLimit: Int): f_2<List<WeightEntity>> {
    return gateway.getRecentWeights(daysLimit)
  }

  fun getLatestWeight(): s_2<WeightEntity> {
    return gateway.getLatestWeight()
  }

  fun saveWeight(weightEntity: WeightEntity): b_2 {
    // The date check runs when this is called, before the insert result is built or returned.
    DateChecker.check(weightEntity.date)
    return gateway.saveWeight(weightEntity)
  }

  fun getMeals(week: Int, day: Int): e<List<MealEntry>> = gateway.getMeals(week, day)

  suspend fun saveMeal(item: MealEntry): Long = gateway.saveMeal(item)

  fun getLatestCompletedDay(): e<List<CompletedDay>> = gateway.getLatestCompletedDay()

  fun getLatestCompletedForProgram(programId: Long): e<List<CompletedDay>> =
      gateway.getLatestCompletedForProgram(programId)

  fun getCompletedDays(program: Int): e<List<CompletedDay>> =
      gateway.getCompletedDays(program)

  fun getCompletedWorkouts(program: Int): e<List<CompletedWorkout>> =
      gateway.getCompletedWorkouts(program)

  suspend fun saveCompletedDays(vararg completedEntity: CompletedDay) =
      gateway.saveCompletedDays(*completedEntity.toList().onEach { DateChecker.check(it.date) }
          .toTypedArray()
      )
}
