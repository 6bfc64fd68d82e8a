/*
 * Builds the ordered list of execution steps for one program day in the background, and exposes it
 * and any load error as flows. The init coroutine fetches the day's workouts. It expands each
 * workout into one data item per set, adds rests between sets and between exercises, then
 * publishes the list once. A failure goes to errors instead. getItem suspends until the list is
 * published, then reads from it.
 */
package executing

import app.workout.data.DatabaseRepository

import repeats.RepeatsRepository

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TaskDataProvider(
    private val databaseRepository: DatabaseRepository,
    private val repeatsRepository: RepeatsRepository,
    private val program: Int,
    private val day: Int,
    private val scope: CoroutineScope
) {
    /**
     * Null means the list is not built yet; items filters it out, so collectors wait.
     */
    private val itemsState: MutableStateFlow<List<ExecutorItem>?> = MutableStateFlow(null)
    private val errorsState: MutableStateFlow<Throwable?> = MutableStateFlow(null)

    val items: Flow<List<ExecutorItem>> = itemsState.filter { it != null }.map { it!! }
    val errors: Flow<Throwable> = errorsState.filter { it != null }.map { it!! }

    init {
        // An exception in the load is stored for errors; itemsState then stays null, so items
        // never emits and getItem keeps waiting.
        scope.launch(CoroutineExceptionHandler { _, e -> errorsState.value = e }) {
            val itemList = databaseRepository.getDayWorkoutsFor(program, day)
            val list = mutableListOf<ExecutorItem>()
            // The placeholder occupies position 0, so the first exercise set is at position 1.
            list.add(ExecutorItem.ExecutorEmpty)
            itemList.forEachIndexed { index, dto ->
                val set = dto.workout.repeats.sets.let { if (it > 0) it else 1 }
                repeat(set) {
                    list.add(ExecutorItem.ExecutorData(
                        program = program,
                        dayIndex = day,
                        exercise = dto.workout.sequence,
                        dto,
                        repeatFormatted = repeatsRepository.getRepeatFormatted(dto, false),
                        repeats = repeatsRepository.getRepeats(dto),
                        isTiming = repeatsRepository.isTiming(dto),
                        time = repeatsRepository.getTime(dto),
                        it
                    ))
                    // Rests are added only between sets; for 3 sets this gives Data(0), Rest(1),
                    // Data(1), Rest(2), Data(2).
                    if (it + 1 < set) {
                        list.add(ExecutorItem.ExecutorRest(
                            dto.workout.sequence + 1,
                            dto,
                            repeatFormatted = repeatsRepository.getRepeatFormatted(dto, false),
                            repeats = repeatsRepository.getRepeats(dto),
                            isTiming = repeatsRepository.isTiming(dto),
                            time = repeatsRepository.getTime(dto),
                            it + 1
                        ))
                    }
                }
                // After every exercise but the last, a rest with set 0 carries the next workout
                // and its repeat values.
                if (index + 1 < itemList.size) {
                    list.add(ExecutorItem.ExecutorRest(
                        dto.workout.sequence + 1,
                        itemList[index + 1],
                        repeatFormatted = repeatsRepository.getRepeatFormatted(itemList[index + 1]),
                        repeats = repeatsRepository.getRepeats(itemList[index + 1]),
                        isTiming = repeatsRepository.isTiming(itemList[index + 1]),
                        time = repeatsRepository.getTime(itemList[index + 1]),
                        0
                    ))
                }
            }
            // The list is published once, as a single snapshot.
            itemsState.value = list.toList()
        }
    }

    /**
     * Returns null for any position outside the list; for a list of size 4, position 4 gives null.
     */
    suspend fun getItem(forPosition: Int): ExecutorItem? {
        if (forPosition < 0) return null
        // Suspends until the built list is first published.
        val list = items.first()
        if (forPosition >= list.size) return null
        return list[forPosition]
    }
}
