/*
 * Maps the exercise type table, where the unique type-name index allows at most one row per
 * ExerciseType constant.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "exercise_type_table",
    indices = [Index(value = ["t_t_type_name"], unique = true)]
)
data class ExerciseTypeEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "t_t_id")
    val id: Int,
    @ColumnInfo(name = "t_t_type_name")
    val typeName: ExerciseType,
    @ColumnInfo(name = "t_t_image_url")
    val imageUrl: String,
)
