package app.meal.adapter

import weight.watcher.meal.details.MealDetailsActivity
import weight.watcher.meal.schedule.MealScheduleActivity

/**
 * The injector of the meal screens: Hilt_MealScheduleActivity and Hilt_MealDetailsActivity cast the
 * app's component to it.
 */
interface MealActivityComponent {
    fun injectMealScheduleActivity(activity: MealScheduleActivity)

    fun injectMealDetailsActivity(activity: MealDetailsActivity)
}
