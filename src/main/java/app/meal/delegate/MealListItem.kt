/*
 * Sealed row types for the meal list: a week header and a meal row with its display data.
 */
package app.meal.delegate

import weight.watcher.backend.dto.MealScheduleDto

sealed class MealListItem {
    class MealItem(
        val meal: MealScheduleDto,
        val paletteColor: Int,
        val totalWeeks: Int,
        val day: Int,
        val isTracked: Boolean
    ) : MealListItem()

    class HeaderItem(val week: Int) : MealListItem()
}
