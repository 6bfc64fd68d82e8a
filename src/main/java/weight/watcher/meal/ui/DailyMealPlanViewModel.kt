/*
 * Builds the day's meal list for the screen: it reads the current schedule, loads that day's meals
 * and a palette colour for each, then rebuilds the list whenever the saved entries for that week
 * and day emit. The list holds a header, then one item per scheduled meal. An item is marked
 * tracked when a saved entry has the same meal type. Loading runs once from init, and any
 * exception lands in errorState.
 */
package weight.watcher.meal.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meal.delegate.MealListItem
import app.meal.delegate.PaletteProvider
import weight.watcher.base.personal.entities.MealEntry
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.meal.MealRepository
import app.tracking.PersonalRepository

class DailyMealPlanViewModel(
    private val mealRepository: MealRepository,
    private val paletteProvider: PaletteProvider,
    private val personalRepository: PersonalRepository,
) : ViewModel() {
    /**
     * Starts as null so nothing is shown before the first list; dataState drops that null, so the
     * assertion below never meets one.
     */
    private val _dataState: MutableStateFlow<List<MealListItem>?> = MutableStateFlow(null)
    val dataState = _dataState
        .filter { it != null }
        .map {
            it!!
        }

    // Set when the plan fails to load
    val errorState = MutableStateFlow<Throwable?>(null)

    init {
        viewModelScope.launch {
            try {
                val schedule = mealRepository.getSchedule()

                // Stops before further requests if the scope was cancelled while the schedule
                // loaded.
                if (!currentCoroutineContext().isActive) {
                    return@launch
                }

                val dailySchedule =
                    mealRepository.getDaySchedule(schedule.week, schedule.day)

                val paletteRequests =
                    dailySchedule.map {
                        paletteProvider.getPaletteColor(
                            it.id,
                            it.cuttedPreviewUrl,
                        )
                    }

                // Results are matched to meals by id below, so their order doesn't matter.
                val palettes = awaitAll(*paletteRequests.toTypedArray())

                // Each emission rebuilds the whole list, so a new breakfast entry flips that
                // item's isTracked.
                personalRepository.getMeals(schedule.totalWeeks, schedule.day)
                    .collect { meals ->
                        _dataState.value = mutableListOf<MealListItem>().apply {
                            add(MealListItem.HeaderItem(week = schedule.totalWeeks))
                            addAll(
                                dailySchedule.map { mealScheduleDto ->
                                    val palette = palettes.first { it.first == mealScheduleDto.id }
                                    MealListItem.MealItem(
                                        meal = mealScheduleDto,
                                        day = schedule.day,
                                        totalWeeks = schedule.totalWeeks,
                                        paletteColor = palette.second,
                                        isTracked = meals.firstOrNull { it.mealType == mealScheduleDto.shortMealType } != null,
                                    )
                                }
                            )
                        }.toList()
                    }
            } catch (e: Exception) {
                errorState.value = e
            }
        }
    }

    fun trackMeal(dailyMealPlanPresentation: MealListItem.MealItem) {
        viewModelScope.launch {
            try {
                // Saving errors are caught and dropped, so errorState only reflects loading.
                personalRepository.saveMeal(
                    MealEntry(
                        id = 0L,
                        totalWeeks = dailyMealPlanPresentation.totalWeeks,
                        day = dailyMealPlanPresentation.day,
                        mealId = dailyMealPlanPresentation.meal.id,
                        mealType = dailyMealPlanPresentation.meal.shortMealType,
                    )
                )
            } catch (e: Exception) {

            }
        }
    }
}
