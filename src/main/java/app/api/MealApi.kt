/*
 * Declares the Retrofit meal endpoints: the schedule, a week's or one day's meals, and one meal by
 * id; the last three also take a language query.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import weight.watcher.backend.dto.MealScheduleDto
import weight.watcher.backend.dto.ScheduleDto

interface MealApi {

    @GET("schedule")
    suspend fun getSchedule(): ScheduleDto

    @GET("schedule/{week}")
    suspend fun getWeekMeals(
        @Path("week") week: Int,
        @Query("language") lang: String
    ): List<MealScheduleDto>

    @GET("meals/{id}")
    suspend fun getMeal(@Path("id") id: Long, @Query("language") lang: String): MealScheduleDto

    /**
     * Week 2, day 3 and lang "en" request schedule/2/3?language=en.
     */
    @GET("schedule/{week}/{day}")
    suspend fun getDayMeals(
        @Path("week") week: Int,
        @Path("day") day: Int,
        @Query("language") lang: String
    ): List<MealScheduleDto>

}
