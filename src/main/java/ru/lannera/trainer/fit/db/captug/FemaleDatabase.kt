/*
 * Declares the Room database that owns the exercise, translation, type, workout and program tables
 * and exposes one DAO for querying them. Room generates the concrete class and the DAO getter at
 * build time.
 */
package ru.lannera.trainer.fit.db.captug

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.Converters
import app.workout.WorkoutDao
import ru.lannera.trainer.fit.db.captug.entities.ExerciseEntity
import ru.lannera.trainer.fit.db.captug.entities.ExerciseTranslationEntity
import ru.lannera.trainer.fit.db.captug.entities.ExerciseTypeEntity
import ru.lannera.trainer.fit.db.captug.entities.ExerciseTypeTranslationEntity
import ru.lannera.trainer.fit.db.captug.entities.ProgramEntity
import ru.lannera.trainer.fit.db.captug.entities.ProgramTranslationEntity
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity

/**
 * Raising version needs a matching migration or a destructive fallback on the builder, or opening
 * a file with the older schema fails.
 */
@Database(
    entities = [
        ExerciseEntity::class, ExerciseTranslationEntity::class, WorkoutEntity::class,
        ProgramEntity::class, ExerciseTypeEntity::class, ExerciseTypeTranslationEntity::class,
        ProgramTranslationEntity::class
    ],
    version = 8
)
/**
 * These converters apply to every entity and DAO in this database.
 */
@TypeConverters(Converters::class)
abstract class FemaleDatabase : RoomDatabase() {
    abstract fun getFemaleKtxDao(): WorkoutDao
}
