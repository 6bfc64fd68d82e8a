/*
 * Wraps PersonalDao so the repository never touches it directly, and forwards each call with its
 * arguments. The time threshold for weight reads is computed here, and the weight Rx calls get
 * their scheduler here. The Flow and suspend calls pass straight through to Room.
 */
package app.tracking

import io.reactivex.rxjava3.schedulers.Schedulers
import weight.watcher.base.personal.entities.CompletedDay
import weight.watcher.base.personal.entities.CompletedWorkout
import weight.watcher.base.personal.entities.MealEntry
import weight.watcher.base.personal.entities.WeightEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

class PersonalGateway(private val dao: PersonalDao) {

  /**
   * With daysLimit 7 at 14:00 on the 10th, the threshold is 14:00 on the 3rd, so entries from
   * earlier that day are dropped; a daysLimit of 0 gives the present moment.
   */
  fun getRecentWeights(daysLimit: Int): Flowable<List<WeightEntry>> {
    val dateThreshold = Calendar.getInstance()
    dateThreshold.add(Calendar.DAY_OF_YEAR, -daysLimit)
    // Only the three weight calls subscribe on the io scheduler; the meal and day calls return the
    // DAO result unchanged.
    return dao.getWeightsSince(dateThreshold).subscribeOn(Schedulers.io())
  }

  fun getLatestWeight(): Single<WeightEntry> {
    return dao.getLatestWeight().subscribeOn(Schedulers.io())
  }

  /**
   * The insert runs only when the returned Completable is subscribed.
   */
  fun saveWeight(weightEntity: WeightEntry): Completable {
    return dao.insertWeight(weightEntity).subscribeOn(Schedulers.io())
  }

  fun getMeals(week: Int, day: Int): Flow<List<MealEntry>> = dao.getMeals(week, day)

  suspend fun saveMeal(item: MealEntry): Long = dao.insertMeal(item)

  fun getLatestCompletedDay(): Flow<List<CompletedDay>> = dao.getLatestCompletedDay()

  fun getLatestCompletedForProgram(programId: Long): Flow<List<CompletedDay>> =
      dao.getLatestCompletedForProgram(programId)

  fun getCompletedDays(program: Int): Flow<List<CompletedDay>> =
      dao.getCompletedDays(program)

  fun getCompletedWorkouts(program: Int): Flow<List<CompletedWorkout>> =
      dao.getCompletedWorkouts(program)

  /**
   * The spread operator hands the same elements on to the DAO's vararg.
   */
  suspend fun saveCompletedDays(vararg completedEntity: CompletedDay) =
      dao.insertCompletedDays(*completedEntity)

  suspend fun saveCompletedWorkouts(vararg completed: CompletedWorkout) =
      dao.insertCompletedWorkouts(*completed)
}
