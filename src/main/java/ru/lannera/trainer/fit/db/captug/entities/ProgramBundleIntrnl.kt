/*
 * One query result row: a program and its translation embedded, plus an exercise count.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.Embedded

class ProgramBundleIntrnl(
    @Embedded
    val program: ProgramEntity,
    @Embedded
    val translation: ProgramTranslationEntity,
    val exercisesCount: Int,
)
