/*
 * Describes one exercise as read from JSON, with snake_case keys mapped to camelCase properties
 * through @Json names.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExerciseRemoteDto(
    val id: Long,
    @Json(name = "preview_url") val previewUrl: String,
    @Json(name = "video_url") val videoUrl: String,
    @Json(name = "short_name") val shortName: String,

    val name: String,
    val description: String,
)
