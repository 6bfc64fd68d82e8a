/*
 * Holds the preview list and program bundle for one day of one program. Both loaders in init
 * suspend until initialize supplies the day and program ids. After that, the workout list flows
 * from the database through a 150 ms debounce and is combined with the edit flag into display
 * rows. Edit actions are passed to the repositories, so the rows are rebuilt only when the
 * database flow emits again or the edit flag flips.
 */
package weight.watcher.fitnesslose.customized.preview

import app.workout.adapter.ListRow
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import advertising.AdvertisingRepository
import repeats.RepeatsRepository
import app.workout.data.DatabaseRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.lannera.trainer.fit.db.captug.entities.ProgramBundleEntity
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import customized.BuiltInRepository

class PreviewViewModel(
    private val advertisingRepository: AdvertisingRepository,
    private val databaseRepository: DatabaseRepository,
    private val repeatsRepository: RepeatsRepository,
    private val builtInRepository: BuiltInRepository,
    ) : ViewModel() {

    /**
     * Stays null until the bundle is loaded; filterNotNull keeps collectors of programState from
     * seeing that initial null.
     */
    private val _programState = MutableStateFlow<ProgramBundleEntity?>(null)
    val programState= _programState
        .filterNotNull()
        .map {
            it
        }

    val initializationState = advertisingRepository.initResult

    /**
     * Null means no rows built yet, so dataState emits nothing before the first database result
     * arrives.
     */
    private val _dataState = MutableStateFlow<List<ListRow>?>(null)

    val dataState: Flow<List<ListRow>> = _dataState
        .filterNotNull()
        .map { it }

    /**
     * These two deferreds let initialize run before or after init's coroutines start; each await
     * resumes once its value is completed.
     */
    private val dayDeferred = CompletableDeferred<Int>()
    private val programDeferred = CompletableDeferred<Long>()
    private val _editState= MutableStateFlow(false)

    var isDragging: Boolean = false

    var wasDeleted: Boolean = false

    init {
        viewModelScope.launch {
            try {
                // Awaits day and then program, so nothing is queried until both are set.
                val day = dayDeferred.await()
                val program = programDeferred.await()
                // The debounce drops emissions that are followed by another within 150 ms, so only
                // the last of a burst of database changes rebuilds the list.
                databaseRepository
                    .getWorkouts(
                        day, program
                    )
                    .debounce(150L)
                    // Re-emit the latest workouts together with every change of the edit flag
                    .flatMapLatest { items ->
                        combine(flowOf(items), _editState) { workouts, isEditMode ->
                            workouts to isEditMode
                        }
                    }
                    .collect { (items, isEditMode) ->
                        _dataState.value = buildList {

                            // For example, three workouts in edit mode give five rows: the count
                            // row, three workout rows and a trailing spacer. Outside edit mode
                            // they give four rows.
                            add(ListRow.SetsCountRow(items.size, isEditMode))
                            addAll(
                                items.map { item ->
                                    ListRow.WorkoutRow(item,repeatsRepository.getRepeatFormatted(item), isEditMode)
                                }
                            )
                            if (isEditMode) add(ListRow.SpacerRow)
                        }
                    }

            } catch (e: Exception) {
                // Loading errors are ignored
            }
        }

        viewModelScope.launch {
            // Any failure while awaiting or loading is logged, and programState then never emits.
            try {
                val program = programDeferred.await()
                if (coroutineContext.isActive) {
                    _programState.value = databaseRepository.getProgramBundle(program)
                }
            }catch (exception:Exception){
                Log.d("TAG", exception.toString())
            }
        }
    }

    // Only the first values passed for day and program are used
    fun initialize(day: Int, program: Long) {
        if (!dayDeferred.isCompleted) dayDeferred.complete(day)
        if (!programDeferred.isCompleted) programDeferred.complete(program)
    }


    /**
     * Suspends until initialize has run. Errors are logged rather than thrown to the caller.
     */
    suspend fun resetWorkouts() {
        try {
            val day = dayDeferred.await()
            val program = programDeferred.await()
            builtInRepository.resetWorkouts(day, program)
        } catch (e: Exception) {
            Log.d("TAG", e.toString())
        }
    }

    suspend fun swapItems(src: WorkoutDto, dst: WorkoutDto) {
        try {
            // Moves src to the sequence position dst currently holds.
            databaseRepository.moveWorkout(src.workout, dst.workout.sequence)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the methods above, repository exceptions here propagate to the caller.
     */
    suspend fun addRepeat(entity: WorkoutDto, stepCount: Int) {
       builtInRepository.addRepeat(entity, stepCount)

    }


    suspend fun addSets(entity: WorkoutDto, set: Int) {
        builtInRepository.addSets(entity, set)
    }

    suspend fun deleteWorkout(entity: WorkoutDto) {
        builtInRepository.deleteWorkout(entity)
    }

    fun isInEditMode() = _editState.value

    /**
     * Flipping the flag makes the combine re-emit the current workouts, so the rows are rebuilt
     * without a new database query.
     */
    fun toggleEdit() {
      _editState.value =  !_editState.value
    }


}
