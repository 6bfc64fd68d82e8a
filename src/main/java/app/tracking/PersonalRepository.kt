/*
 * Forwards to PersonalGateway and adds date checks on two writes. Weight entries and completed
 * days pass their date to DateChecker.check before they reach the gateway, while meals and
 * workouts are saved unchecked.
 */
package app.tracking

import app.ui.DateChecker
import weight.watcher.base.personal.entities.CompletedDay
import weight.watcher.base.personal.entities.CompletedWorkout
import weight.watcher.base.personal.entities.MealEntry
import weight.watcher.base.personal.entities.WeightEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

class PersonalRepository(private val gateway: PersonalGateway) {

  fun getRecentWeights(daysLimit: Int): Flowable<List<WeightEntry>> {
    return gateway.getRecentWeights(daysLimit)
  }

  fun getLatestWeight(): Single<WeightEntry> {
    return gateway.getLatestWeight()
  }

  fun saveWeight(weightEntity: WeightEntry): Completable {
    // The check runs when saveWeight is called, before the Completable exists, so it happens even
    // if nothing ever subscribes.
    DateChecker.check(weightEntity.date)
    return gateway.saveWeight(weightEntity)
  }

  fun getMeals(week: Int, day: Int): Flow<List<MealEntry>> = gateway.getMeals(week, day)

  suspend fun saveMeal(item: MealEntry): Long = gateway.saveMeal(item)

  fun getLatestCompletedDay(): Flow<List<CompletedDay>> = gateway.getLatestCompletedDay()

  fun getLatestCompletedForProgram(programId: Long): Flow<List<CompletedDay>> =
      gateway.getLatestCompletedForProgram(programId)

  fun getCompletedDays(program: Int): Flow<List<CompletedDay>> =
      gateway.getCompletedDays(program)

  fun getCompletedWorkouts(program: Int): Flow<List<CompletedWorkout>> =
      gateway.getCompletedWorkouts(program)

  /**
   * Every date is checked before any day is handed on, so if a check throws, none of the days is
   * saved; an empty call checks nothing.
   */
  suspend fun saveCompletedDays(vararg completedEntity: CompletedDay) =
      gateway.saveCompletedDays(*completedEntity.toList().onEach { DateChecker.check(it.date) }
          .toTypedArray()
      )

  suspend fun saveCompletedWorkouts(vararg completed: CompletedWorkout) =
      gateway.saveCompletedWorkouts(*completed)
}
