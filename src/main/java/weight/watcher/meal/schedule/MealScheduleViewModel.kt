/*
 * Loads the meal schedule once, when the view model is created, and turns it into a flat list for
 * the screen. It fetches the schedule first, then the meals for that schedule's week, and groups
 * them by day. The list holds one week header, then each day's header followed by that day's
 * meals. The result goes into a state flow whose public view drops the initial null. Any exception
 * is logged and published through errorState instead.
 */
package weight.watcher.meal.schedule

import app.meal.adapter.MealScheduleListItem
import app.meal.adapter.MealScheduleListItem.DayHeaderItem
import app.meal.adapter.MealScheduleListItem.MealItem
import app.meal.adapter.MealScheduleListItem.WeekHeaderItem
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.meal.MealRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import util.toStateList

@HiltViewModel
class MealScheduleViewModel @Inject constructor(
    private val mealRepository: MealRepository
) : ViewModel() {
    /**
     * Null means the schedule has not loaded yet, so collectors receive nothing until the list is
     * built.
     */
    private val _dataState: MutableStateFlow<List<MealScheduleListItem>?> =
        MutableStateFlow(null)
    val dataState = _dataState
        .filter { it != null }
        .map { it!! }

    // Set when either schedule request fails
    val errorState = MutableStateFlow<Throwable?>(null)

    init {
        viewModelScope.launch {
            try {
                val schedule = mealRepository.getSchedule()
                // Stops before the second request if the scope was cancelled during the first.
                if (!coroutineContext.isActive) return@launch
                val weeklySchedule = mealRepository.getWeeklySchedule(schedule.week)
                // groupBy keeps days in first-seen order. For example, meals on days 2, 2 and 5
                // give keys 2 and 5.
                val groupedByDay = weeklySchedule.groupBy { it.day }

                val list = mutableListOf<MealScheduleListItem>()
                list.add(WeekHeaderItem(schedule.totalWeeks))
                groupedByDay.keys.forEachIndexed { index, day ->
                    groupedByDay[day]?.let {
                        // The header gets the day's position, not its value, so days 2 and 5
                        // become headers 0 and 1.
                        list.add(DayHeaderItem(index))
                        it.forEach { dto -> list.add(MealItem(dto)) }
                    }
                }
                _dataState.value = list.toStateList()
            } catch (e: Exception) {
                Log.d("TAG", e.toString())
                errorState.value = e
            }
        }
    }
}
