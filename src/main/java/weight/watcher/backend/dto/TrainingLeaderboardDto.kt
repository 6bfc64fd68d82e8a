/*
 * Describes one leaderboard row; only avatarUrl and name may be null.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingLeaderboardDto(
    val avatarUrl: String?,
    val email: String,
    val app: String,
    val name: String?,
    val finished: Int,
)
