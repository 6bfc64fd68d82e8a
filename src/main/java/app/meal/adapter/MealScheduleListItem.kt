/*
 * Row types of the meal schedule list: a week header, a day header carrying its order, and one
 * scheduled meal.
 */
package app.meal.adapter

import weight.watcher.backend.dto.MealScheduleDto

sealed class MealScheduleListItem {
    class WeekHeaderItem(val weekNumber: Int) : MealScheduleListItem()
    class DayHeaderItem(val order: Int) : MealScheduleListItem()
    class MealItem(val mealScheduleDto: MealScheduleDto) : MealScheduleListItem()
}
