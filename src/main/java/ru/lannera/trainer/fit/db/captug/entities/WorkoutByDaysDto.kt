package ru.lannera.trainer.fit.db.captug.entities

/**
 * The workouts of one day of a program.
 */
class WorkoutByDaysDto(val day: Int, val workoutDto: List<WorkoutDto>)
