/*
 * Maps one program row, holding its program kind and the image shown for it.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "program_table",
    indices = [
        Index(value = ["p_program_name"], unique = true)
    ]
)
data class ProgramEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "p_id")
    val id: Long,
    @ColumnInfo(name = "p_program_name")
    val program: ProgramType,
    @ColumnInfo(name = "p_image_url")
    val imageUrl: String,
)
