/*
 * Converts LeaderboardResponseDto to and from JSON with Moshi, and decodes the list through an
 * adapter for List<TrainingLeaderboardDto> built from a parameterized type. Keys are matched by
 * index and unknown ones are skipped. Both fields must be present and non-null.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LeaderboardResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaderboardResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "success")

    /**
     * Types.newParameterizedType keeps the element type, so each list entry is decoded through
     * Moshi's adapter for TrainingLeaderboardDto.
     */
    private val listAdapter: JsonAdapter<List<TrainingLeaderboardDto>> =
            moshi.adapter<List<TrainingLeaderboardDto>>(Types.newParameterizedType(List::class.java,
            TrainingLeaderboardDto::class.java), emptySet(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): LeaderboardResponseDto {
        var data_: List<TrainingLeaderboardDto>? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data throws; an empty array is accepted and gives an empty list.
                0 -> data_ = listAdapter.fromJson(reader) ?:
                        throw unexpectedNull("data_", "data", reader)
                // The local is nullable so that null can mean the key was absent, which
                // missingProperty checks after the loop.
                1 -> success = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("success", "success", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object like {"success":true} with no data key reaches this point with data_ still
        // null and throws missingProperty.
        return LeaderboardResponseDto(
                data = data_ ?: throw missingProperty("data_", "data", reader),
                success = success ?: throw missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: LeaderboardResponseDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, dto.data)
        writer.name("success")
        booleanAdapter.toJson(writer, dto.success)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("LeaderboardResponseDto").append(')')
        var s = sb.toString()

        return s
    }
}
