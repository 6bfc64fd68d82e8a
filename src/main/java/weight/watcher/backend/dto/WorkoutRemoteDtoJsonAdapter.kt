/*
 * Converts WorkoutRemoteDto to and from JSON, mapping the exercise_id and program_id keys onto
 * camel-case properties. fromJson accepts keys in any order, holds them in nullable locals and
 * skips unknown keys. It builds the DTO only after the object is closed, so all six properties
 * must be present and non-null. toJson writes the six keys in a fixed order and hands repeats to
 * the adapter Moshi supplies for RepeatsDto.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.lannera.trainer.fit.db.captug.entities.RepeatsDto

class WorkoutRemoteDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkoutRemoteDto>() {
  /**
   * selectName returns indices 0 to 5 in this order, and they must stay in step with the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "repeats",
      "exercise_id", "program_id", "sequence", "day")

  /**
   * This single Long adapter serves id, exercise_id, program_id, sequence and day, since all five
   * are plain Long values.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val repeatsDtoAdapter: JsonAdapter<RepeatsDto> = moshi.adapter(RepeatsDto::class.java,
      emptySet(), "repeats")

  override fun fromJson(reader: JsonReader): WorkoutRemoteDto {
    var id: Long? = null
    var repeats: RepeatsDto? = null
    var exerciseId: Long? = null
    var programId: Long? = null
    var sequence: Long? = null
    var day: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null for any key throws immediately, naming both the Kotlin property and the JSON
        // key, such as exerciseId and exercise_id.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> repeats = repeatsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repeats",
            "repeats", reader)
        2 -> exerciseId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exerciseId",
            "exercise_id", reader)
        3 -> programId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programId",
            "program_id", reader)
        4 -> sequence = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence",
            "sequence", reader)
        5 -> day = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is reported only here, after endObject; for {"id":1} the first check to fail
    // is repeats.
    return WorkoutRemoteDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        repeats = repeats ?: throw Util.missingProperty("repeats", "repeats", reader),
        exerciseId = exerciseId ?: throw Util.missingProperty("exerciseId", "exercise_id", reader),
        programId = programId ?: throw Util.missingProperty("programId", "program_id", reader),
        sequence = sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
        day = day ?: throw Util.missingProperty("day", "day", reader)
    )
  }

  /**
   * A null value is rejected rather than written, so callers that need nullable output must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: WorkoutRemoteDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("repeats")
    repeatsDtoAdapter.toJson(writer, value.repeats)
    writer.name("exercise_id")
    longAdapter.toJson(writer, value.exerciseId)
    writer.name("program_id")
    longAdapter.toJson(writer, value.programId)
    writer.name("sequence")
    longAdapter.toJson(writer, value.sequence)
    writer.name("day")
    longAdapter.toJson(writer, value.day)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WorkoutRemoteDto").append(')') }
}
