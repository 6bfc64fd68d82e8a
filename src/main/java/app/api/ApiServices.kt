/*
 * Forwards each call unchanged to one of two Retrofit interfaces: workouts, leaderboard and music
 * go to the backend one, and schedule and meals go to the meal one.
 */
package app.api

class ApiServices(
    private val backendInterface: BackendApi,
    private val mealInterface: MealApi
) {

    suspend fun getWorkouts(day: Int, programId: Long) = backendInterface.getWorkouts(day, programId)
    suspend fun getNewWomenLeaderboard(page: Int) = backendInterface.getLeaderboard("newwomen", page)
    /**
     * Delegates, so this leaderboard is always the "newwomen" one.
     */
    suspend fun getLeaderboard(page: Int) = getNewWomenLeaderboard(page)
    suspend fun getMusic() = backendInterface.getMusic()

    suspend fun getSchedule() = mealInterface.getSchedule()
    suspend fun getWeekMeals(week: Int, lang: String) = mealInterface.getWeekMeals(week, lang)
    suspend fun getMeal(id: Long, lang: String) = mealInterface.getMeal(id, lang)
    suspend fun getDayMeals(week: Int, day: Int, lang: String) = mealInterface.getDayMeals(week, day, lang)
}
