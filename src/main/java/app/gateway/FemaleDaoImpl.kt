/*
 * Implements FemaleDao by passing each call on to WorkoutDao, mostly unchanged; only the program
 * bundle methods run their rows through ProgramBundleMapper, and the single and varargs inserts
 * both go through the DAO's array insert.
 */
package app.gateway

import app.db.FemaleDao
import app.workout.ProgramBundleMapper
import app.workout.WorkoutDao
import kotlinx.coroutines.flow.map
import ru.lannera.trainer.fit.db.captug.entities.ProgramType
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity

/**
 * FemaleDao over the Room DAO; program rows come flattened into bundles.
 */
class FemaleDaoImpl(private val dao: WorkoutDao) : FemaleDao {

    /**
     * Throws NullPointerException when no program has this id, rather than returning null.
     */
    override suspend fun getProgram(id: Long) = dao.getProgram(id)!!

    /**
     * The id of the program of this type.
     */
    override suspend fun getProgramId(programType: ProgramType) = dao.getProgramId(programType)

    override suspend fun getProgramBundle(program: Long, lang: String) =
        ProgramBundleMapper.toEntity(dao.getProgramBundle(program, lang))

    /**
     * The spread copies the varargs into a new array for the DAO.
     */
    override suspend fun insertWorkouts(vararg workout: WorkoutEntity) = dao.insertWorkouts(arrayOf(*workout))

    override suspend fun getWorkouts(program: Int, day: Int, lang: String) = dao.getWorkoutsForDay(program, day, lang)

    override suspend fun getExerciseCountsInDay(program: ProgramType) = dao.getExerciseCountsByDay(program)

    override suspend fun getWorkoutsByLevel(level: ProgramType, lang: String) = dao.getWorkoutsForLevel(level, lang)

    override suspend fun getWorkout(id: Int, day: Int, program: Long, lang: String) = dao.getWorkout(id, day, program, lang)

    override suspend fun getExercise(exerciseId: Int, lang: String) = dao.getExercise(exerciseId, lang)

    override suspend fun updateWorkout(workout: WorkoutEntity) = dao.updateWorkout(workout)

    /**
     * Wrapped in a one-element array, so a single insert takes the same path as the varargs one.
     */
    override suspend fun insertWorkout(workout: WorkoutEntity) = dao.insertWorkouts(arrayOf(workout))

    override suspend fun deleteWorkout(workout: WorkoutEntity) = dao.deleteWorkout(workout)

    override suspend fun deleteWorkoutsForDay(day: Int, program: Long) = dao.deleteWorkoutsForDay(day, program)

    /**
     * Each list the DAO emits is mapped element by element, so observers get bundles in the DAO's
     * order.
     */
    override fun observePrograms(programs: List<ProgramType>, lang: String) =
        dao.observeProgramsExcluding(programs, lang).map { it.map(ProgramBundleMapper::toEntity) }

    override fun observeWorkouts(day: Int, program: Long, lang: String) = dao.observeWorkoutsForDay(day, program, lang)

    override fun observeWorkout(id: Int, lang: String) = dao.observeWorkout(id, lang)

    override fun observeExercises(lang: String) = dao.observeExercises(lang)

    /**
     * The reordering itself is left to the DAO's moveWorkout.
     */
    override suspend fun moveWorkout(entity: WorkoutEntity, dstSequence: Int) = dao.moveWorkout(entity, dstSequence)
}
