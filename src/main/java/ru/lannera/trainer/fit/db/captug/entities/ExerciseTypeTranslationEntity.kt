/*
 * Maps one row of the exercise-type translation table, which holds the display name of an exercise
 * type in one language and points to its parent type row through e_t_type_id.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "exercise_type_translation_table",
    foreignKeys = [
        ForeignKey(
            entity = ExerciseTypeEntity::class,
            parentColumns = ["t_t_id"],
            childColumns = ["e_t_type_id"]
        )
    ],
    indices = [
        Index(value = ["e_t_lang", "e_t_type_id"], unique = true),
        Index(value = ["e_t_type_id"]),
        Index(value = ["e_t_lang"])
    ]
)
data class ExerciseTypeTranslationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "e_t_t_id")
    val id: Int,
    @ColumnInfo(name = "e_t_t_name")
    val name: String,
    @ColumnInfo(name = "e_t_lang")
    val lang: String,
    @ColumnInfo(name = "e_t_type_id")
    val typeId: Int,
)
