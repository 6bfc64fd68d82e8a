/*
 * Wraps two FemaleDao sources behind locale-aware calls. Each localized read takes the current
 * locale from localeRepository.localeSubject, turns it from RxJava into a Flow and passes it to
 * the DAO query. One-shot suspend reads use only the first locale value. Observing methods switch
 * to a fresh DAO stream each time the locale emits. Writes, and a few reads, go straight to the
 * DAO without a locale.
 */
package app.workout.data

import app.db.FemaleDao
import app.locale.LocaleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.rx2.asFlow
import ru.lannera.trainer.fit.db.captug.entities.ExerciseCountInDayEntity
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import ru.lannera.trainer.fit.db.captug.entities.ProgramBundleEntity
import ru.lannera.trainer.fit.db.captug.entities.ProgramEntity
import ru.lannera.trainer.fit.db.captug.entities.ProgramType
import ru.lannera.trainer.fit.db.captug.entities.WorkoutByDaysDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity

class DatabaseRepository(
        private val femaleKtxDataSource: FemaleDao,
        private val femaleDataSource: FemaleDao,
        private val localeRepository: LocaleRepository,
) {

    /**
     * first() suspends until the locale source emits, so this waits if no locale is available yet.
     * If the source completes without a value, first() throws NoSuchElementException.
     */
    suspend fun getDayWorkoutsFor(program: Int, day: Int): List<WorkoutDto> = femaleKtxDataSource.getWorkouts(program, day, localeRepository.localeSubject.asFlow().first())

    suspend fun getExerciseSingle(exerciseId: Int): ExerciseQueryDto? {
        return femaleDataSource.getExercise(exerciseId, localeRepository.localeSubject.asFlow().first())
    }

    /**
     * flatMapLatest cancels the previous DAO observation when a new locale arrives, so collectors
     * stop getting rows for the old locale. getProgramsFlowNotBy, getWorkouts and watchWorkout
     * follow the same pattern.
     */
    fun getExercises(): Flow<List<ExerciseQueryDto>> {
        return localeRepository
                .localeSubject
                .asFlow()
                .flatMapLatest { femaleKtxDataSource.observeExercises(it) }

    }

    suspend fun getProgramBundle(program: Long) = femaleDataSource
            .getProgramBundle(program,localeRepository.localeSubject.asFlow().first())


    suspend fun getProgramId(programType: ProgramType): Int {
            return femaleKtxDataSource.getProgramId(programType)
    }

    fun getProgramsFlowNotBy(programs: List<ProgramType>): Flow<List<ProgramBundleEntity>> {
        return localeRepository
                .localeSubject
                .asFlow()
                .flatMapLatest { femaleDataSource.observePrograms(programs,it) }
    }

    suspend fun getWorkoutInDay(id: Int, day: Int, program: Long) = femaleKtxDataSource.getWorkout(id, day, program, localeRepository.localeSubject.asFlow().first())

    fun getWorkouts(day: Int, program: Long): Flow<List<WorkoutDto>> {
        return localeRepository
                .localeSubject
                .asFlow()
                .flatMapLatest { femaleKtxDataSource.observeWorkouts(day, program, it) }
    }

    /**
     * getWorkoutsByLevel is called once per locale and wrapped in flowOf. The result therefore
     * changes only when the locale emits, not when the table changes. flatMapConcat handles the
     * locales in order.
     */
    fun getWorkoutsFlowable(program: ProgramType): Flow<List<WorkoutByDaysDto>> {
        return localeRepository
                .localeSubject
                .asFlow()
                .flatMapConcat { flowOf(femaleKtxDataSource.getWorkoutsByLevel(program, it)) }
                .mapLatest { it.groupBy { it.workout.day }.map { WorkoutByDaysDto(it.key, it.value) } }
    }

    fun watchWorkout(id: Int): Flow<WorkoutDto> {
        return localeRepository
                .localeSubject
                .asFlow()
                .flatMapLatest { femaleKtxDataSource.observeWorkout(id, it) }
    }

    suspend fun insertWorkout(workout: WorkoutEntity) = femaleKtxDataSource.insertWorkout(workout)

    suspend fun clearWorkouts(day: Int, program: Long) = femaleKtxDataSource.deleteWorkoutsForDay(day, program)

    suspend fun getProgramEntity(id: Long): ProgramEntity = femaleKtxDataSource.getProgram(id)

    suspend fun getExerciseCountsInDay(program: ProgramType): List<ExerciseCountInDayEntity> = femaleDataSource.getExerciseCountsInDay(program)

    /**
     * The spread passes the vararg array on unchanged, so a call with no arguments reaches the DAO
     * with an empty array.
     */
    suspend fun insertWorkouts(vararg workout: WorkoutEntity) = femaleKtxDataSource.insertWorkouts(*workout)

    suspend fun moveWorkout(entity: WorkoutEntity, dstSequence: Int) = femaleKtxDataSource.moveWorkout(entity, dstSequence)

    suspend fun updateWorkout(workout: WorkoutEntity) = femaleKtxDataSource.updateWorkout(workout)

    suspend fun deleteWorkout(workout: WorkoutEntity) = femaleKtxDataSource.deleteWorkout(workout)
}
