/*
 * Declares data access for programs, workouts and exercises: one-shot reads and writes are suspend
 * functions, while the observe methods return Flows that emit again as data changes. Most reads
 * take a lang string, so localized text is chosen per call. A program is identified by
 * ProgramType, Int or Long depending on the method.
 */
package app.db

import kotlinx.coroutines.flow.Flow
import ru.lannera.trainer.fit.db.captug.entities.ExerciseCountInDayEntity
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import ru.lannera.trainer.fit.db.captug.entities.ProgramBundleEntity
import ru.lannera.trainer.fit.db.captug.entities.ProgramEntity
import ru.lannera.trainer.fit.db.captug.entities.ProgramType
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity

interface FemaleDao {
    suspend fun getProgram(id: Long): ProgramEntity

    suspend fun getProgramId(programType: ProgramType): Int

    suspend fun getProgramBundle(program: Long, lang: String): ProgramBundleEntity

    /**
     * The vararg form lets several workouts be inserted in one call.
     */
    suspend fun insertWorkouts(vararg workout: WorkoutEntity)


    suspend fun getWorkouts(program: Int, day: Int, lang: String): List<WorkoutDto>

    suspend fun getExerciseCountsInDay(program: ProgramType): List<ExerciseCountInDayEntity>

    suspend fun getWorkoutsByLevel(level: ProgramType, lang: String): List<WorkoutDto>

    suspend fun getWorkout(id: Int, day: Int, program: Long, lang: String): WorkoutDto

    suspend fun getExercise(exerciseId: Int, lang: String): ExerciseQueryDto

    suspend fun updateWorkout(workout: WorkoutEntity)
    suspend fun insertWorkout(workout: WorkoutEntity)
    suspend fun deleteWorkout(workout: WorkoutEntity)

    suspend fun deleteWorkoutsForDay(day: Int, program: Long)

    /**
     * Takes a list of program types so one Flow covers the bundles of several programs in the
     * given language.
     */
    fun observePrograms(programs: List<ProgramType>, lang: String): Flow<List<ProgramBundleEntity>>

    fun observeWorkouts(day: Int, program: Long, lang: String): Flow<List<WorkoutDto>>

    fun observeWorkout(id: Int, lang: String): Flow<WorkoutDto>

    fun observeExercises(lang: String): Flow<List<ExerciseQueryDto>>

    suspend fun moveWorkout(entity: WorkoutEntity, dstSequence: Int)
}
