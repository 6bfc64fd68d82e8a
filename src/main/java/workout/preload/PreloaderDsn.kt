/*
 * Turns the workouts of one program day into preloading items, rebuilding the list each time the
 * database flow emits.
 */
package workout.preload

import app.util.toVideoLink
import app.workout.data.DatabaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import repeats.RepeatsRepository

class PreloaderDsn(private val databaseRepository: DatabaseRepository,
                  private val repeatsRepository: RepeatsRepository) : PreloadingSource() {

    override fun getPreloadingItemsFlow(program: Long, day: Int): Flow<List<PreloadingItem>> {
        // mapLatest drops an unfinished mapping when a newer workouts list arrives. getWorkouts
        // takes day before program, the reverse order of this method. Repeat text and seconds come
        // from the repeats repository.
        return databaseRepository.getWorkouts(day, program).mapLatest { workouts ->
            workouts.map { workout ->
                PreloadingItem(
                        id = workout.entity.id.toLong(),
                        title = workout.name,
                        previewUrl = workout.imageUrl,
                        repeats = repeatsRepository.getRepeatFormatted(workout),
                        seconds = repeatsRepository.getSeconds(workout),
                        videoDbObject = toVideoLink(workout)
                )
            }
        }
    }
}
