/*
 * Drives a screen that replaces one workout in a program day with a chosen exercise. On creation
 * it streams the exercise list into a state flow and waits for initialize to supply workout, day
 * and program ids before loading the current workout once. Those ids are held in the deferreds, so
 * both the load and replaceWorkout stay suspended until initialize runs.
 */
package weight.watcher.fitnesslose.customized.replace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout.data.DatabaseRepository
import customized.BuiltInRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto

class ReplaceWorkoutViewModel(
    private val databaseRepository: DatabaseRepository,
    private val builtInRepository: BuiltInRepository
) : ViewModel() {
    /**
     * Для быстрой передачи номера программы,дня и самой тренировки в ассинхронные методы
     * */
    private val dayDeferred: CompletableDeferred<Int> = CompletableDeferred()
    private val programDeferred: CompletableDeferred<Long> = CompletableDeferred()
    private val workoutDeferred = CompletableDeferred<Int>()

    private val _currentState = MutableStateFlow<WorkoutDto?>(null)
    /**
     * filterNotNull hides the initial null, so collectors see nothing until the workout has
     * loaded.
     */
    val currentState = _currentState.filterNotNull()

    internal val _dataState = MutableStateFlow<List<ExerciseQueryDto>?>(null)
    val dataState = _dataState.filterNotNull()


    init {
        viewModelScope.launch {
            try {
                databaseRepository.getExercises().collect {
                    // Each emission replaces the whole list with a copy taken by toList.
                    _dataState.value = it.toList()
                }
            } catch (e: Exception) {
                // errors are ignored
            }
        }
        viewModelScope.launch {
            try {
                // Suspends until initialize completes all three deferreds; the load happens only
                // once.
                val currentWorkoutId = workoutDeferred.await()
                val dayId = dayDeferred.await()
                val programId = programDeferred.await()
                databaseRepository.getWorkoutInDay(currentWorkoutId, dayId, programId)
                    .apply {
                        _currentState.value = this
                    }
            } catch (e: Exception) {
                // errors are ignored
            }
        }
    }

    fun initialize(workoutId: Int, dayId: Int, programId: Long) {
        // The isCompleted checks keep the first ids, so a repeated initialize call does not change
        // the target workout.
        if (!dayDeferred.isCompleted) dayDeferred.complete(dayId)
        if (!programDeferred.isCompleted) programDeferred.complete(programId)
        if (!workoutDeferred.isCompleted) workoutDeferred.complete(workoutId)
    }

    /**
     * Suspends until initialize has run; unlike the init coroutines, repository errors reach the
     * caller.
     */
    suspend fun replaceWorkout(exercise: ExerciseQueryDto) {
        val currentWorkoutId = workoutDeferred.await()
        val dayId = dayDeferred.await()
        val programId = programDeferred.await()
        builtInRepository.replaceWorkout(
            exercise = exercise,
            origin = currentWorkoutId,
            day = dayId,
            program = programId
        )
    }

}
