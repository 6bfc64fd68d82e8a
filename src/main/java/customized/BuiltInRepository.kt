/*
 * Edits the stored workouts of one program day through DatabaseRepository: it steps repeat and set
 * counts, appends an exercise with values averaged from the day, deletes entries, swaps the
 * exercise in a slot, and reloads the day from ApiServices. Every method except replaceWorkout
 * catches and drops its exceptions.
 */
package customized

import app.api.ApiServices
import app.util.WorkoutMappers
import app.workout.data.DatabaseRepository
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import ru.lannera.trainer.fit.db.captug.entities.RepeatsDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity
import kotlin.math.max

class BuiltInRepository(
    private val databaseRepository: DatabaseRepository,
    private val backendRepository: ApiServices
) {
    suspend fun addRepeat(
        entity: WorkoutDto,
        stepCount: Int
    ) {
        try {
            val repeats = entity.workout.repeats
            // The step grows with the larger end of the repeat range
            val largerBound = max(repeats.from, repeats.to)
            // For example, a larger bound of 50 gives a step of 4, and a bound of 120 gives 120 /
            // 10 = 12.
            val stepSize = when (largerBound) {
                in 0..15 -> 1
                in 16..35 -> 2
                in 36..70 -> 4
                else -> largerBound / 10
            }
            val added = stepCount * stepSize
            // Only the lower end `from` moves. `to` keeps its old value.
            val newCount = repeats.from + added
            // The count stays at 1 or more, so from 3 with stepCount -2 and step 4 gives -5, which
            // becomes 1.
            val clampedCount = max(newCount, 1)
            val updated = entity.workout.copy(
                repeats = repeats.copy(
                    from = clampedCount
                )
            )
            databaseRepository.updateWorkout(updated)
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    suspend fun addSets(
        entity: WorkoutDto,
        set: Int
    ) {
        try {
            val repeats = entity.workout.repeats
            // A negative `set` removes sets, but the result never drops below one.
            val newCount = repeats.sets + set
            val clampedCount = max(newCount, 1)
            val updated = entity.workout.copy(
                repeats = repeats.copy(
                    sets = clampedCount
                )
            )
            databaseRepository.updateWorkout(updated)
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    suspend fun addToDay(
        entity: ExerciseQueryDto,
        day: Int,
        program: Long
    ) {
        try {
            // `first()` takes a single snapshot of the day's workout flow instead of collecting
            // updates.
            val workouts = databaseRepository.getWorkouts(day, program).first()
            val totalRepeats = workouts.map { max(it.workout.repeats.from, it.workout.repeats.to) }.toList()
            // An empty day falls back to 10 repeats.
            val averageRepeats = if (totalRepeats.isNotEmpty())
                // Integer division truncates, so bounds of 10 and 15 average to 12.
                totalRepeats.reduce { w1, w2 -> w1 + w2 } / totalRepeats.size.toInt()
            else
                10
            val totalSets = workouts.map { it.workout.repeats.sets }
            val averageSets = if (totalSets.isNotEmpty())
                // Sets are averaged the same way, and an empty day falls back to one set.
                totalSets.reduce { w1, w2 -> w1 + w2 } / totalSets.size.toInt()
            else
                1
            // An empty day starts at sequence 1.
            val nextSequence = workouts.maxOfOrNull { it.workout.sequence } ?: 0
            // The new entry takes the exercise's repeat type and the day's averages, and its
            // sequence is one past the current highest.
            databaseRepository.insertWorkouts(
                WorkoutEntity(
                    0,
                    RepeatsDto(
                        averageRepeats,
                        entity.entity.repeatType,
                        averageSets,
                        0
                    ),
                    entity.entity.id,
                    program.toInt(),
                    nextSequence + 1,
                    day
                )
            )
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    suspend fun deleteWorkout(entity: WorkoutDto) {
        try {
            val workout = entity.workout
            databaseRepository.deleteWorkout(workout)
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    suspend fun replaceWorkout(exercise: ExerciseQueryDto, origin: Int, day: Int, program: Long) {
        // If the slot has no workout, the method returns without a change; failures here reach the
        // caller.
        val workoutInDay = databaseRepository.getWorkoutInDay(origin, day, program) ?: return
        // The repeat counts and sequence stay as they are; only the exercise id and repeat type
        // change.
        databaseRepository.updateWorkout(
            workoutInDay.workout.copy(
                exerciseId = exercise.entity.id,
                repeats = workoutInDay.workout.repeats.copy(
                    repeatType = exercise.entity.repeatType
                )
            )
        )
    }

    suspend fun resetWorkouts(day: Int, program: Long) {
        try {
            // The backend download and mapping finish before any local data is touched, so a
            // failed fetch leaves the day as it was.
            val workouts = backendRepository.getWorkouts(day, program).map {
                with(WorkoutMappers) { it.toEntity() }
            }
            // If the coroutine was cancelled during the download, it stops before clearing, so the
            // day is not left empty.
            if (!currentCoroutineContext().isActive) return
            // The day's rows are cleared before the insert, so the backend list replaces the day
            // instead of adding to it.
            databaseRepository.clearWorkouts(day, program)
            databaseRepository.insertWorkouts(*workouts.toTypedArray())
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
