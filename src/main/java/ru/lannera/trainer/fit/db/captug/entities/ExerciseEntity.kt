/*
 * Maps one row of the exercise table, holding media URLs, short name, type id and repeat kind.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Because of the unique index on e_short_name, inserting a second row with the same short name is
 * a constraint conflict, while the e_type_id index only speeds lookups by type.
 */
@Entity(
    tableName = "exercise_table",
    indices = [Index(value = ["e_short_name"], unique = true), Index(value = ["e_type_id"], unique = false)],
    foreignKeys = [
        ForeignKey(
            entity = ExerciseTypeEntity::class,
            parentColumns = ["t_t_id"],
            childColumns = ["e_id"],
        )
    ]
)
/**
 * With autoGenerate, inserting id 0 lets SQLite assign the next row id.
 */
data class ExerciseEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "e_id")
    val id: Int,
    @ColumnInfo(name = "e_preview_url")
    val previewUrl: String,
    @ColumnInfo(name = "e_video_url")
    val videoUrl: String,
    @ColumnInfo(name = "e_short_name")
    val shortName: String,
    @ColumnInfo(name = "e_type_id")
    val exerciseType: Int,
    @ColumnInfo(name = "e_repeat_type")
    val repeatType: RepeatsType
)
