/*
 * Plain program summary without Room annotations, carrying text and exercise count.
 */
package ru.lannera.trainer.fit.db.captug.entities

class ProgramBundleEntity(
    val id: Long,
    val program: ProgramType,
    val imageUrl: String,
    val exercisesCount: Int,
    val name: String,
    val description: String,
)
