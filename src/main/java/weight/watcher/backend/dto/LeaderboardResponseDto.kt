/*
 * Wraps a leaderboard list with the response's success flag.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LeaderboardResponseDto(
    val data: List<TrainingLeaderboardDto>,
    val success: Boolean
)
