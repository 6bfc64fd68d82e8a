/*
 * Holds the exercise list for the insert screen and performs the insert into a program day.
 * Exercises stream from DatabaseRepository.getExercises into a state flow that starts at null.
 * dataState drops that null, so collectors see nothing until the first list arrives. Day and
 * program come later through initialize into one-shot deferreds, and addToDay suspends on both, so
 * an early tap waits instead of using defaults.
 */
package weight.watcher.fitnesslose.customized.insert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout.data.DatabaseRepository
import customized.BuiltInRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto

@HiltViewModel
class InsertViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository, private val builtInRepository: BuiltInRepository
) : ViewModel() {

    private val dayDeferred: CompletableDeferred<Int> = CompletableDeferred<Int>()
    private val programDeferred: CompletableDeferred<Long> = CompletableDeferred<Long>()

    private val _dataState = MutableStateFlow<List<ExerciseQueryDto>?>(null)
    val dataState: Flow<List<ExerciseQueryDto>> =
        _dataState.filter { it != null }.map { it!! }

    fun initialize(day: Int, program: Long) {
        // Keeps the first day and program for the life of the view model, so a recreated fragment
        // calling initialize again changes nothing.
        if (!dayDeferred.isCompleted) {
            dayDeferred.complete(day)
        }
        if (!programDeferred.isCompleted) {
            programDeferred.complete(program)
        }
    }

    init {
        viewModelScope.launch {
            try {
                databaseRepository.getExercises().collect { list ->
                    _dataState.value = list.toMutableList()
                }
            } catch (e: Exception) {
                // Loading failures are ignored; the list simply stays empty.
            }
        }
    }

    suspend fun addToDay(dto: ExerciseQueryDto) {
        builtInRepository.addToDay(dto, dayDeferred.await(), programDeferred.await())
    }
}
