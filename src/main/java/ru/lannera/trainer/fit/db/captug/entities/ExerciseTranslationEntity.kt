/*
 * Stores a per-language name and description for an exercise, linked to the exercise table by a
 * foreign key.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Because (exercise, lang) is unique, each exercise has at most one translation per language.
 * Deleting an exercise also deletes its translations, but a change to an exercise id is not passed
 * on to them.
 */
@Entity(
    tableName = "exercise_translation_table",
    indices = [
        Index(value = ["e_t_exercise_id", "e_t_lang"], unique = true),
        Index(value = ["e_t_lang"], unique = false),
        Index(value = ["e_t_exercise_id"], unique = false),
        Index(value = ["e_t_name", "e_t_lang"], unique = false),
        Index(value = ["e_t_description", "e_t_lang"], unique = false),
    ],
    foreignKeys = [
        ForeignKey(
            entity = ExerciseEntity::class,
            parentColumns = ["e_id"],
            childColumns = ["e_t_exercise_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.NO_ACTION
        )
    ]
)
data class ExerciseTranslationEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "e_t_id")
    val id: Int,
    @ColumnInfo(name = "e_t_name")
    val name: String,
    @ColumnInfo(name = "e_t_description")
    val description: String,
    @ColumnInfo(name = "e_t_exercise_id")
    val exerciseId: Int,
    @ColumnInfo(name = "e_t_lang")
    val lang: String,
)
