/*
 * Pairs a day number with its exercise count; carries no Room annotations.
 */
package ru.lannera.trainer.fit.db.captug.entities

class ExerciseCountInDayEntity(
    val day: Int,
    val exercisesCount: Int
)
