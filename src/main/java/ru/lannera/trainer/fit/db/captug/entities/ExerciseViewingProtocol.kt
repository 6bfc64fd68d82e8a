/*
 * Read-only fields shared by exercise items shown to the user.
 */
package ru.lannera.trainer.fit.db.captug.entities

interface ExerciseViewingProtocol {
    val id: Int
    val name: String
    val description: String
    val imageUrl: String
}
