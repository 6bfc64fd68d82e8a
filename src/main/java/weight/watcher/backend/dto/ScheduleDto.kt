/*
 * Wraps a single integer that is read from and written to the JSON key weeks.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScheduleDto(
    val weeks: Int,
)
