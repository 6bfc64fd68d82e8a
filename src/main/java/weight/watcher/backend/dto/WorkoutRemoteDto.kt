/*
 * Carries one workout entry in its remote form, with the exercise and program ids read from the
 * keys exercise_id and program_id.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.lannera.trainer.fit.db.captug.entities.RepeatsDto

@JsonClass(generateAdapter = true)
class WorkoutRemoteDto(
  val id: Long,
  val repeats: RepeatsDto,
  @Json(name = "exercise_id")
  val exerciseId: Long,
  @Json(name = "program_id")
  val programId: Long,
  val sequence: Long,
  val day: Long
)
