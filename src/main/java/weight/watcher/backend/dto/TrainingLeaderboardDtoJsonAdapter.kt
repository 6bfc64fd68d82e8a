/*
 * Converts TrainingLeaderboardDto to and from a JSON object with the keys avatarUrl, email, app,
 * name and finished. Reading walks the object once, matches each key against a fixed options table
 * and holds values in nullable locals. It builds the DTO only after the whole object has been
 * consumed. Writing emits the same five keys in a fixed order.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrainingLeaderboardDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrainingLeaderboardDto>() {
  /**
   * The order of these names sets the indices that selectName returns in fromJson, so reordering
   * them would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatarUrl", "email", "app", "name",
      "finished")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "finished")

  override fun fromJson(reader: JsonReader): TrainingLeaderboardDto {
    var avatarUrl: String? = null
    var email: String? = null
    var app: String? = null
    var name: String? = null
    var finished: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice and the later value wins; avatarUrl and name accept
      // JSON null, while email, app and finished throw on it at once.
      when (reader.selectName(options)) {
        0 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        2 -> app = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app", reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> finished = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finished",
            "finished", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that is absent fails here rather than in the loop, so {"email":"a","app":"b"}
    // reaches this point and throws for finished.
    return TrainingLeaderboardDto(
        avatarUrl = avatarUrl,
        email = email ?: throw Util.missingProperty("email", "email", reader),
        app = app ?: throw Util.missingProperty("app", "app", reader),
        name = name,
        finished = finished ?: throw Util.missingProperty("finished", "finished", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TrainingLeaderboardDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("app")
    stringAdapter.toJson(writer, value.app)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("finished")
    intAdapter.toJson(writer, value.finished)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TrainingLeaderboardDto").append(')') }
}
