/*
 * Converts MusicDto values to and from JSON objects with the keys id, music_url and name. fromJson
 * collects each recognized key into a nullable local through a shared long or string delegate and
 * skips unknown keys. It builds the DTO only after the object closes and all three keys were
 * found. toJson writes the same keys in the same order.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MusicDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MusicDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "music_url", "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "id"
    )

    /**
     * Shared by musicUrl and name; "musicUrl" is only the property name passed with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "musicUrl"
    )

    override fun fromJson(reader: JsonReader): MusicDto {
        var id: Long? = null
        var musicUrl: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 1 maps music_url to musicUrl. A JSON null for any key throws at once, and a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> musicUrl =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "musicUrl", "music_url", reader
                    )
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws here, naming the first missing one in id, music_url, name order.
        return MusicDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            musicUrl = musicUrl
                ?: throw Util.missingProperty("musicUrl", "music_url", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MusicDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("music_url")
        stringAdapter.toJson(writer, value.musicUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("MusicDto").append(')')
        }
}
