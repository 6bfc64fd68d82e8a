/*
 * Reads and writes RepeatsDto as JSON with Moshi. fromJson walks the object's keys through a fixed
 * option list, keeping from and repeat_type as nullable locals and recording in a bit mask whether
 * sets and to appeared. It then builds the object through a cached reflective constructor that
 * applies the data class defaults to absent fields. toJson always writes all four keys in a fixed
 * order, so its output never omits sets or to.
 */
package ru.lannera.trainer.fit.db.captug.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Objects

class RepeatsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RepeatsDto>() {
    /**
     * selectName returns the index in this list, so the order here must match the when branches 0
     * to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "repeat_type", "sets", "to")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "from")

    private val repeatsTypeAdapter: JsonAdapter<RepeatsType> = moshi.adapter(RepeatsType::class.java, emptySet(), "repeatType")

    @Volatile
    private var constructorRef: Constructor<RepeatsDto>? = null

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("RepeatsDto").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RepeatsDto {
        var from: Int? = null
        var repeatsType: RepeatsType? = null
        var sets = 0
        var to = 0
        // The mask goes to Kotlin's default-argument constructor; a set bit means "use the
        // default". Bit 2 (value 4) stands for sets and bit 3 (value 8) for to. For example, JSON
        // with only sets gives -1 and 0xFFFFFFFB = -5, so sets is taken and to falls back to 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    from = intAdapter.fromJson(reader)
                    if (from == null) throw Util.unexpectedNull("from", "from", reader)
                }

                1 -> {
                    // An explicit JSON null throws unexpectedNull here, while a key that never
                    // appears throws missingProperty later.
                    repeatsType = repeatsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repeatType", "repeat_type", reader)
                }

                2 -> {
                    sets = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sets", "sets", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    to = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor is looked up once and cached in the volatile field; threads racing on
        // the first call each store an equivalent constructor.
        val localConstructor: Constructor<RepeatsDto> = this.constructorRef ?: RepeatsDto::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, RepeatsType::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        val repeatsDto = localConstructor.newInstance(
            from ?: throw Util.missingProperty("from", "from", reader),
            repeatsType ?: throw Util.missingProperty("repeatType", "repeat_type", reader),
            sets,
            to,
            mask0,
            null
        )
        return repeatsDto
    }

    override fun toJson(writer: JsonWriter, value: RepeatsDto?) {
        // A null value throws here instead of writing JSON null.
        val localValue = Objects.requireNonNull<RepeatsDto>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("from")
        intAdapter.toJson(writer, localValue.from)
        writer.name("repeat_type")
        repeatsTypeAdapter.toJson(writer, localValue.repeatType)
        writer.name("sets")
        intAdapter.toJson(writer, localValue.sets)
        writer.name("to")
        intAdapter.toJson(writer, localValue.to)
        writer.endObject()
    }
}
