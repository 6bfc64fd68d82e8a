/*
 * Declares the backend Retrofit endpoints for one day's workouts in a program, a page of an app's
 * leaderboard and the music list.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Query
import weight.watcher.backend.dto.LeaderboardResponseDto
import weight.watcher.backend.dto.MusicDto
import weight.watcher.backend.dto.WorkoutRemoteDto

interface BackendApi {

    @GET("workouts")
    suspend fun getWorkouts(
        @Query("day") day: Int,
        @Query("program_id") programId: Long
    ): List<WorkoutRemoteDto>


    @GET("leaderboard")
    suspend fun getLeaderboard(
        @Query("app") app: String,
        @Query("page") page: Int
    ): LeaderboardResponseDto


    /**
     * Sends with=cdn unless a caller passes another value.
     */
    @GET("v1/music")
    suspend fun getMusic(@Query("with") cdn: String = "cdn"): List<MusicDto>

}
