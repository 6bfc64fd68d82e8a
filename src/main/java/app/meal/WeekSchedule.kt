/*
 * Holds the three integers from MealRepository.getSchedule: the weeks-since-start number, the day
 * offset and the plan week.
 */
package app.meal

class WeekSchedule(
    val totalWeeks: Int,
    val day: Int,
    val week: Int
)
