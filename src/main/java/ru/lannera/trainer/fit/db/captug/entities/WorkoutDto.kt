package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.Embedded

/**
 * A workout row joined with its exercise and the exercise's translation; id is the workout's.
 */
data class WorkoutDto(
    @Embedded
    val entity: ExerciseEntity,
    @Embedded
    val translation: ExerciseTranslationEntity,
    @Embedded
    val workout: WorkoutEntity
) : ExerciseViewingProtocol {
    override val id: Int
        get() = workout.id
    override val name: String
        get() = translation.name
    override val description: String
        get() = translation.description
    override val imageUrl: String
        get() = entity.previewUrl
}
