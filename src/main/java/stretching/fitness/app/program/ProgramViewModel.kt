/*
 * Builds a training program's screen data once its id arrives through initialize. Two coroutines
 * started in init both wait on the same deferred id. One loads the program bundle into
 * programState. The other rebuilds a list of week headers and week rows in dataState from
 * completed days and workouts. Both flows hide their initial null, so collectors see nothing until
 * data loads.
 */
package stretching.fitness.app.program

import advertising.AdvertisingRepository
import advertising.SdkConfigHolder
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout.data.DatabaseRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.locale.LocaleRepository
import ru.lannera.trainer.fit.db.captug.entities.ProgramBundleEntity
import app.program.selection.ProgramDayItem
import app.program.selection.ProfileRepository
import app.tracking.PersonalRepository

class ProgramViewModel(
    val advertisingRepository: AdvertisingRepository,
    private val localeRepository: LocaleRepository,
    private val personalRepository: PersonalRepository,
    private val databaseRepository: DatabaseRepository
) : ViewModel() {

    /**
     * Completed by initialize. Both init coroutines suspend on it, so only the first id is ever
     * used.
     */
    private val programDeferred = CompletableDeferred<Long>()

    val initializationState: CompletableDeferred<SdkConfigHolder> = advertisingRepository.initResult

    private val _programState = MutableStateFlow<ProgramBundleEntity?>(null)

    private val _dataState = MutableStateFlow<List<ProfileRepository>?>(null)
    val dataState = _dataState.filterNotNull()

    val programState = _programState.filterNotNull()

    fun initialize(programId: Long) {
        if (!programDeferred.isCompleted) {
            programDeferred.complete(programId)
        }
    }

    init {
        viewModelScope.launch {
            try {
                val id = programDeferred.await()
                if (!isActive) return@launch

                val programEntity = databaseRepository.getProgramEntity(id)

                // Emits again whenever either source emits, so the list is rebuilt after each
                // newly completed day. The try block covers only the await and the entity lookup;
                // errors in the combined flow stay in the job that launchIn starts.
                combine(
                    personalRepository.getLatestCompletedForProgram(id),
                    databaseRepository.getWorkoutsFlowable(programEntity.program)
                ) { completedDays, workouts ->
                    Pair(completedDays, workouts)
                }.onEach { (completedDays, workouts) ->
                    val chunkedWorkouts = workouts.chunked(7)
                    val lastCompletedDay = completedDays.lastOrNull()?.day
                    // With no completed day this is -1, so isPast is false everywhere because
                    // indices start at 0.
                    val completedDay = lastCompletedDay ?: -1

                    // Workouts are split into groups of seven, each giving a Header and a
                    // WeekItem. For example, 10 workouts give weeks of 7 and 3, so four entries.
                    _dataState.value = chunkedWorkouts.flatMapIndexed { weekIndex, weekWorkouts ->
                        listOf(
                            ProfileRepository.Header(String.format(localeRepository.getString(R.string.a), weekIndex + 1))
                        ) + listOf(
                            ProfileRepository.WeekItem(
                                days = weekWorkouts.mapIndexed { dayIndex, _ ->
                                    val globalIdx = (weekIndex * 7) + dayIndex

                                    // dayNumber restarts at 1 each week, while index counts across
                                    // weeks. With lastCompletedDay 8, index 9 (week 2, day 3) is
                                    // current and indices 0 to 8 are past.
                                    ProgramDayItem(
                                        dayNumber = dayIndex + 1,
                                        index = globalIdx,
                                        isPast = completedDay >= globalIdx,
                                        // Only the day right after the last completed one is available
                                        isCurrent = if (lastCompletedDay == null) weekIndex == 0 && dayIndex == 0
                                        else globalIdx == lastCompletedDay + 1)
                                }
                            )
                        )
                    }
                }.launchIn(viewModelScope)
            } catch (e: Exception) {
            }
        }

        // Runs independently of the week list. A failure here is only logged and leaves
        // programState without a value.
        viewModelScope.launch {
            try {
                val id = programDeferred.await()
                val bundle = databaseRepository.getProgramBundle(id)
                _programState.value = bundle
            } catch (e: Exception) {
                Log.d("TAG", e.toString())
            }
        }
    }
}
