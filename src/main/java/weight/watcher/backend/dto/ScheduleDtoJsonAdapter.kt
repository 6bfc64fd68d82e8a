/*
 * Reads and writes ScheduleDto as a JSON object with one required integer key, weeks. Unknown keys
 * are skipped. A JSON null for weeks throws during the read, and an absent weeks throws after the
 * object closes.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScheduleDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("weeks")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "weeks")

    override fun fromJson(reader: JsonReader): ScheduleDto {
        var weeks: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With duplicate keys the last value wins, so {"weeks":4,"weeks":6} gives 6.
                0 -> weeks = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("weeks", "weeks", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScheduleDto(weeks = weeks ?: throw Util.missingProperty("weeks", "weeks", reader))
    }

    override fun toJson(writer: JsonWriter, value: ScheduleDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weeks")
        intAdapter.toJson(writer, value.weeks)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(").append("ScheduleDto").append(')') }
}
