/*
 * Maps one row of the program translation table, giving a program's name and description in one
 * language and linking to its program row through p_t_e_program_id.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "program_translation_table",
    foreignKeys = [
        ForeignKey(
            entity = ProgramEntity::class,
            parentColumns = ["p_id"],
            childColumns = ["p_t_e_program_id"]
        )
    ],
    indices = [
        Index(value = ["p_t_e_lang"]),
        Index(value = ["p_t_e_program_id"]),
        Index(value = ["p_t_e_program_id", "p_t_e_lang"])
    ]
)
class ProgramTranslationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "p_t_e_id")
    val id: Long,
    @ColumnInfo(name = "p_t_e_name")
    val name: String,
    @ColumnInfo(name = "p_t_e_description")
    val description: String,
    @ColumnInfo(name = "p_t_e_lang")
    val lang: String,
    @ColumnInfo(name = "p_t_e_program_id")
    val program: Long,
)
