/*
 * Converts ExerciseRemoteDto to and from a JSON object with Moshi. fromJson maps each key to an
 * index through the options table and decodes it with the shared long or string adapter into a
 * nullable local. It skips unknown keys and builds the DTO once the object ends. toJson writes all
 * six fields in a fixed order.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ExerciseRemoteDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExerciseRemoteDto>() {

    /**
     * The index order here must match the when branches in fromJson: position 0 is id and position
     * 5 is description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "preview_url", "video_url",
            "short_name", "name", "description")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    /**
     * One adapter instance is shared by all five string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "previewUrl")

    override fun fromJson(reader: JsonReader): ExerciseRemoteDto {
        var id: Long? = null
        var previewUrl: String? = null
        var videoUrl: String? = null
        var shortName: String? = null
        var name: String? = null
        var description: String? = null
        reader.beginObject()
        // Keys may arrive in any order; a repeated key overwrites the earlier value, so the last
        // one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value throws at once instead of leaving
                // the local null.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)
                1 -> previewUrl = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("previewUrl", "preview_url", reader)
                2 -> videoUrl = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("videoUrl", "video_url", reader)
                3 -> shortName = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("shortName", "short_name", reader)
                4 -> name = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("name", "name", reader)
                5 -> description = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next key, even when the
                    // value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen is still null here and raises missingProperty; for example, a body
        // without description fails even when the other five keys are present.
        return ExerciseRemoteDto(
                id = id ?: throw missingProperty("id", "id", reader),
                previewUrl = previewUrl ?: throw missingProperty("previewUrl", "preview_url",
                        reader),
                videoUrl = videoUrl ?: throw missingProperty("videoUrl", "video_url", reader),
                shortName = shortName ?: throw missingProperty("shortName", "short_name",
                        reader),
                name = name ?: throw missingProperty("name", "name", reader),
                description = description ?: throw missingProperty("description", "description",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: ExerciseRemoteDto?) {
        if (dto == null) {
            // A null DTO throws; callers who need to write nulls must wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, dto.id)
        writer.name("preview_url")
        stringAdapter.toJson(writer, dto.previewUrl)
        writer.name("video_url")
        stringAdapter.toJson(writer, dto.videoUrl)
        writer.name("short_name")
        stringAdapter.toJson(writer, dto.shortName)
        writer.name("name")
        stringAdapter.toJson(writer, dto.name)
        writer.name("description")
        stringAdapter.toJson(writer, dto.description)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is only a sizing hint; the result is
        // GeneratedJsonAdapter(ExerciseRemoteDto).
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("ExerciseRemoteDto").append(')')
        var s = sb.toString()

        return s
    }
}
