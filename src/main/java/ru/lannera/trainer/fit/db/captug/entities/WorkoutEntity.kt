/*
 * Room table placing an exercise on a program day, with its repeats and order. Both foreign keys
 * cascade: deleting or re-keying an exercise or program deletes or updates its rows here. The
 * indices cover lookups by sequence with day and program, and by exercise.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One exercise on one day of a program, at position sequence within that day.
 */
@Entity(
    tableName = "workout_table",
    indices = [
        Index(value = ["w_sequence", "w_day", "w_program_id"]),
        Index(value = ["w_sequence", "w_day"]),
        Index(value = ["w_program_id"]),
        Index(value = ["w_sequence", "w_program_id"]),
        Index(value = ["w_exercise_id"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = ExerciseEntity::class, parentColumns = ["e_id"], childColumns = ["w_exercise_id"],
            onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = ProgramEntity::class, parentColumns = ["p_id"], childColumns = ["w_program_id"],
            onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * An id of 0 lets Room assign a new key on insert. RepeatsDto is stored in one column, so Room
 * needs a type converter for it. Only sequence is a var, so a row can be reordered without a copy.
 */
data class WorkoutEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "w_id")
    val id: Int,
    @ColumnInfo(name = "w_repeats")
    val repeats: RepeatsDto,
    @ColumnInfo(name = "w_exercise_id")
    val exerciseId: Int,
    @ColumnInfo(name = "w_program_id")
    val programId: Int,
    @ColumnInfo(name = "w_sequence")
    var sequence: Int,
    @ColumnInfo(name = "w_day")
    val day: Int
)
