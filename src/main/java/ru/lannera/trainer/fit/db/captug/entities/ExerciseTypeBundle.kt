/*
 * Combines a type's id, category, image URL and display name without Room mapping.
 */
package ru.lannera.trainer.fit.db.captug.entities

data class ExerciseTypeBundle(
    val id: Int,
    val typeName: ExerciseType,
    val imageUrl: String,
    val name: String
)
