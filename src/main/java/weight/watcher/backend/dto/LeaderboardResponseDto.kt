package weight.watcher.backend.dto

import bc.JsonClass

/**
 * Both fields are required; an empty data array is still accepted.
 */
@JsonClass(generateAdapter = true)
class LeaderboardResponseDto(
    val data: List<TrainingLeaderboardDto>,
    val success: Boolean
)
