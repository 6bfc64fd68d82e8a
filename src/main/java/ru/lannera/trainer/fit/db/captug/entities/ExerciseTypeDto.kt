/*
 * Join result embedding a type row and its translation as flat columns.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.Embedded

data class ExerciseTypeDto(
    @Embedded val type: ExerciseTypeEntity,
    @Embedded val translation: ExerciseTypeTranslationEntity
)
