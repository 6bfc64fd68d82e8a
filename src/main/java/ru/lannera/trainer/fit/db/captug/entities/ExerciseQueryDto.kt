/*
 * Result shape for an exercise joined to one translation row; both are embedded as flat columns,
 * so their prefixed names must stay distinct. Name and description come from the translation,
 * while id and image come from the base row.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.Embedded

data class ExerciseQueryDto(
    @Embedded
    val entity: ExerciseEntity,
    @Embedded
    val translation: ExerciseTranslationEntity
) : ExerciseViewingProtocol {
    override val description: String
        get() = translation.description
    override val id: Int
        get() = entity.id
    override val imageUrl: String
        get() = entity.previewUrl
    override val name: String
        get() = translation.name

}
