/*
 * Works out where the user stands in the meal plan and fetches meal lists from the API in the
 * current locale. getSchedule combines the stored plan start date with the plan length returned by
 * the backend. The other methods take the first value of the locale subject and pass it to the
 * matching API call.
 */
package app.meal

import app.api.ApiServices
import app.locale.LocaleRepository
import app.profile.ProfileRepository
import app.core.CalendarUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx2.asFlow
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import weight.watcher.backend.dto.MealScheduleDto

class MealRepository(
    private val profileRepository: ProfileRepository,
    private val localeRepository: LocaleRepository,
    private val backendRepository: ApiServices
) {

    suspend fun getSchedule(): WeekSchedule {
        val profileDate = profileRepository.getPreference()
        // With no stored start date, today is written into the preference and the user starts in
        // week one.
        if (!profileDate.hasKey())
            profileDate.value = Calendar.getInstance()
        val daySchedule = backendRepository.getSchedule()

        // If the coroutine was cancelled during the network call, a fixed placeholder schedule is
        // returned.
        if (!coroutineContext.isActive)
            return WeekSchedule(1, 0, 0)

        val totalWeeks = daySchedule.weeks

        // A plan with zero weeks returns a fixed schedule, which also avoids a modulo by zero
        // below.
        if (totalWeeks == 0)
            return WeekSchedule(1, 1, 1)

        val diet: Calendar = profileDate.value
        CalendarUtils.clearTime(diet)
        val firstDietDay = diet.firstDayOfWeek
        // The start date is moved back to the first day of its week, so week boundaries line up
        // with the calendar.
        diet[Calendar.DAY_OF_WEEK] = firstDietDay

        val currentDate = Calendar.getInstance()
        CalendarUtils.clearTime(currentDate)

        // Rounding whole days absorbs daylight-saving hour shifts, and the Long division then
        // gives full weeks. For example, 17 days gives week 2, and with 3 plan weeks planWeek is 2
        // % 3 + 1 = 3.
        val week = Math.round((currentDate.timeInMillis - diet.timeInMillis).toDouble() / TimeUnit.DAYS.toMillis(1)) / 7
        val planWeek = week % totalWeeks + 1
        // Days elapsed since the start of the current week
        val currentTime = currentDate.timeInMillis
        currentDate[Calendar.DAY_OF_WEEK] = currentDate.firstDayOfWeek;
        // The result runs from 0 to 6. For example, a Wednesday in a Monday-first locale gives 2.
        val dayOfWeek = Math.round((currentTime - currentDate.timeInMillis).toDouble() / TimeUnit.DAYS.toMillis(1));

        // The first field, named totalWeeks, receives the 1-based number of weeks since the start.
        // The plan week is capped at 3 and the day at 7.
        return WeekSchedule(
            (week + 1).toInt(),
            dayOfWeek.toInt().coerceAtMost(7),
            planWeek.toInt().coerceAtMost(3)
        )
    }

    suspend fun getDaySchedule(week: Int, day: Int): List<MealScheduleDto> {
        // first() suspends until the locale subject emits, then uses that value for this request
        // only.
        val locale = localeRepository.localeSubject.asFlow().first()
        return backendRepository.getDayMeals(
            week,
            day,
            locale
        )
    }

    suspend fun getWeeklySchedule(week: Int): List<MealScheduleDto> {
        val locale = localeRepository.localeSubject.asFlow().first()
        return backendRepository.getWeekMeals(
            week,
            locale
        )
    }

    suspend fun getMeal(id: Long): MealScheduleDto {
        val locale = localeRepository.localeSubject.asFlow().first()
        return backendRepository.getMeal(id, locale)
    }

}
