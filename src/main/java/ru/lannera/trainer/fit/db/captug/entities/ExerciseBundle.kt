/*
 * Plain holder grouping an exercise's id, texts, media URLs and repeat type.
 */
package ru.lannera.trainer.fit.db.captug.entities

class ExerciseBundle(
    val id: Long,
    val name: String,
    val description: String,
    val previewUrl: String,
    val videoUrl: String,
    val shortName: String,
    val repeatType: RepeatsType
)
