/*
 * Room data access for training programs, their per-day workout lists and the exercises they use,
 * with names taken from translation tables filtered by a language code. Flow queries re-emit when
 * the tables they read change, while suspend queries read once. Within a day and program, workouts
 * are ordered by their sequence column, which moveWorkout rewrites through updateWorkout.
 */
package app.workout

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.lannera.trainer.fit.db.captug.entities.ExerciseCountInDayEntity
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import ru.lannera.trainer.fit.db.captug.entities.ProgramBundleIntrnl
import ru.lannera.trainer.fit.db.captug.entities.ProgramEntity
import ru.lannera.trainer.fit.db.captug.entities.ProgramType
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity

@Dao
interface WorkoutDao {

    /**
     * The correlated subquery counts every workout row of the program across all days, so 3
     * workouts on day 1 and 4 on day 2 give exercisesCount 7. A program with no translation in
     * lang is dropped by the inner join.
     */
    @Query("SELECT *, (SELECT COUNT(*) FROM workout_table w WHERE w.w_program_id = p.p_id) as exercisesCount" +
            " FROM program_table p INNER JOIN program_translation_table as t ON p.p_id = t.p_t_e_program_id AND t.p_t_e_lang = :lang" +
            " AND p.p_id = :program ORDER BY p_id")
    suspend fun getProgramBundle(program: Long, lang: String): ProgramBundleIntrnl

    /**
     * Grouping by w_day gives one row per day of the named program, and the subquery counts that
     * day's workouts. For example, rows on days 1, 1 and 2 give (1, 2) and (2, 1). Days with no
     * workouts produce no row.
     */
    @Query("SELECT w.w_day as day, (SELECT COUNT(1) FROM workout_table w1 WHERE w1.w_day = w.w_day AND w1.w_program_id = w.w_program_id)" +
            " as exercisesCount FROM workout_table w INNER JOIN program_table pt on pt.p_id = w.w_program_id AND pt.p_program_name = :program " +
            "GROUP BY w_day")
    suspend fun getExerciseCountsByDay(program: ProgramType): List<ExerciseCountInDayEntity>

    /**
     * The inner joins leave out any workout whose exercise has no translation in lang, so the list
     * can be shorter than the day's workout rows.
     */
    @Query("SELECT workout.*, exercise.*, translation.* FROM workout_table as workout JOIN exercise_table as exercise, " +
            "exercise_translation_table as translation ON exercise.e_id = workout.w_exercise_id AND exercise.e_id = translation.e_t_exercise_id " +
            "AND translation.e_t_lang = :lang WHERE workout.w_day = :day AND workout.w_program_id = :program ORDER BY w_sequence ASC")
    fun observeWorkoutsForDay(day: Int, program: Long, lang: String): Flow<List<WorkoutDto>>

    @Query("SELECT workout.*, exercise.*, translation.* FROM workout_table as workout JOIN exercise_table as exercise, " +
            "exercise_translation_table as translation ON exercise.e_id = workout.w_exercise_id AND exercise.e_id = translation.e_t_exercise_id " +
            "AND translation.e_t_lang = :lang WHERE workout.w_day = :day AND workout.w_program_id = :program ORDER BY w_sequence ASC")
    /**
     * Runs the same query as observeWorkoutsForDay once, but takes program before day, so
     * positional calls to the two are not interchangeable.
     */
    suspend fun getWorkoutsForDay(program: Int, day: Int, lang: String): List<WorkoutDto>

    /**
     * Sorting by w_sequence before w_day puts every day's first workout first. If days 1 and 2
     * each hold sequences 1 and 2, the order is (1, day 1), (1, day 2), (2, day 1), (2, day 2).
     */
    @Query("SELECT workout.*, exercise.*, translation.* FROM workout_table as workout JOIN exercise_table as exercise, " +
            "exercise_translation_table as translation, program_table as program ON exercise.e_id = workout.w_exercise_id AND exercise.e_id = translation.e_t_exercise_id " +
            "AND translation.e_t_lang = :lang WHERE workout.w_program_id = program.p_id AND program.p_program_name = :level ORDER BY w_sequence ASC, w_day ASC")
    suspend fun getWorkoutsForLevel(level: ProgramType, lang: String): List<WorkoutDto>

    @Query("SELECT * FROM workout_table WHERE w_day = :day AND w_program_id = :program AND w_sequence = :sequence LIMIT 1")
    suspend fun getWorkoutBySequence(day: Int, program: Int, sequence: Int): WorkoutEntity

    @Query("SELECT workout.*, exercise.*, translation.* FROM workout_table as workout JOIN exercise_table as exercise, " +
            "exercise_translation_table as translation ON exercise.e_id = workout.w_exercise_id AND exercise.e_id = translation.e_t_exercise_id " +
            "AND translation.e_t_lang = :lang WHERE workout.w_day = :day AND workout.w_program_id = :program AND workout.w_id = :id")
    suspend fun getWorkout(id: Int, day: Int, program: Long, lang: String): WorkoutDto

    // Swaps sequence numbers with the workout of the same day and program that holds dstSequence
    @Transaction
    suspend fun moveWorkout(entity: WorkoutEntity, dstSequence: Int) {
        // The old sequence is read before the source is changed, because it becomes the
        // destination's new value later on.
        val currentSequence = entity.sequence
        if (dstSequence == currentSequence) {
            return
        }
        val srcEntity = entity
        val srcDay = srcEntity.day
        val programId = srcEntity.programId
        val destinationEntity = getWorkoutBySequence(day = srcDay, program = programId, sequence = dstSequence)
        // This changes the passed object itself, so the caller's WorkoutEntity holds the new
        // sequence after the call.
        srcEntity.sequence = dstSequence
        updateWorkout(srcEntity)

        destinationEntity.sequence = currentSequence
        // Both updates run inside the one @Transaction, so they commit together or not at all.
        updateWorkout(destinationEntity)
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateWorkout(workout: WorkoutEntity)

    /**
     * REPLACE deletes and reinserts any row whose key conflicts with an inserted entity, so
     * inserting an existing workout overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWorkouts(workout: Array<WorkoutEntity>)

    @Query("DELETE FROM workout_table WHERE w_day = :day AND w_program_id = :program")
    suspend fun deleteWorkoutsForDay(day: Int, program: Long)

    /**
     * Room expands the programs list into one bound parameter per element. Programs whose type is
     * in the list are left out, and the count works as in getProgramBundle.
     */
    @Query("SELECT *, (SELECT COUNT(*) FROM workout_table w WHERE w.w_program_id = p.p_id) as exercisesCount" +
            " FROM program_table p INNER JOIN program_translation_table as t ON p.p_id = t.p_t_e_program_id AND t.p_t_e_lang = :lang" +
            " AND p.p_program_name NOT IN (:programs) ORDER BY p_id")
    fun observeProgramsExcluding(programs: List<ProgramType>, lang: String): Flow<List<ProgramBundleIntrnl>>

    @Query("SELECT program_table.p_id FROM program_table WHERE program_table.p_program_name = :programType")
    suspend fun getProgramId(programType: ProgramType): Int

    @Query("SELECT * FROM exercise_table as exercise JOIN exercise_translation_table as translation " +
            "ON exercise.e_id = translation.e_t_exercise_id AND translation.e_t_lang = :lang " +
            "WHERE exercise.e_id = :exerciseId LIMIT 1")
    suspend fun getExercise(exerciseId: Int, lang: String): ExerciseQueryDto

    @Query("SELECT workout.*, exercise.*, translation.* FROM workout_table as workout JOIN exercise_table as exercise, " +
            "exercise_translation_table as translation ON exercise.e_id = workout.w_exercise_id AND exercise.e_id = translation.e_t_exercise_id " +
            "AND translation.e_t_lang = :lang AND workout.w_id = :id")
    fun observeWorkout(id: Int, lang: String): Flow<WorkoutDto>

    /**
     * Room deletes by the entity's primary key, so the other fields of the passed object need not
     * match the stored row.
     */
    @Delete(entity = WorkoutEntity::class)
    suspend fun deleteWorkout(workout: WorkoutEntity)

    @Query("SELECT * FROM exercise_table as exercise JOIN exercise_translation_table as translation ON exercise.e_id = translation.e_t_exercise_id AND translation.e_t_lang = :lang ORDER BY exercise.e_id ASC")
    fun observeExercises(lang: String): Flow<List<ExerciseQueryDto>>

    /**
     * Returns null when no program has this id, unlike the other single-row reads here, which
     * declare non-null results.
     */
    @Query("SELECT * FROM program_table WHERE program_table.p_id = :id")
    suspend fun getProgram(id: Long): ProgramEntity?
}
