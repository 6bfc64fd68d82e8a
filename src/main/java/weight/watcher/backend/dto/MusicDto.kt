/*
 * Holds one music entry, with its URL read from the JSON key music_url.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MusicDto(
    val id: Long,
    @Json(name = "music_url")
    val musicUrl: String,
    val name: String,
)
