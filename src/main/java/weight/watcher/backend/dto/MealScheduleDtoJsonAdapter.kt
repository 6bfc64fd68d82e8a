/*
 * Converts between JSON objects and MealScheduleDto values using Moshi. fromJson matches each key
 * against the fixed options list and decodes its value with one of four shared delegate adapters
 * into a nullable local. It builds the DTO only after the object closes and all sixteen fields
 * have been seen. toJson writes the same sixteen keys in the same order from a non-null value. The
 * options order must stay aligned with the when branches, since selectName returns a position
 * rather than a name.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MealScheduleDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MealScheduleDto>() {
    /**
     * A key's position here is its branch number in fromJson, so "id" is 0 and "tags" is 15, and
     * inserting a key shifts every later branch. Several JSON names differ from the property
     * names, such as "time_min" for cookingTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "preview_image",
        "time_min",
        "fats",
        "proteins",
        "carbohydrates",
        "kcal",
        "week",
        "day",
        "name",
        "ingredients_details",
        "cooking_method",
        "meal_type_name",
        "complexity",
        "short_meal_type_name",
        "tags"
    )

    /**
     * The third argument is only the property name passed along with the lookup. Each delegate is
     * reused by every property of its type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )

    /**
     * Serves all five string fields, not only previewImageUrl: previewImageUrl, name, type,
     * complexity and shortMealType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "previewImageUrl"
    )

    /**
     * Serves all seven integer fields, from cookingTime through day.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "cookingTime"
    )

    /**
     * Built from a parameterized List<String> type so Moshi resolves a list adapter, which
     * ingredients, method and tags then share.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "ingredients"
    )

    /**
     * A key whose value is JSON null fails at once through unexpectedNull. A key that never
     * appears fails only after the whole object is read, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): MealScheduleDto {
        // Null here means not yet seen; if a key appears twice, the later value overwrites the
        // earlier one.
        var id: Long? = null
        var previewImageUrl: String? = null
        var cookingTime: Int? = null
        var fats: Int? = null
        var proteins: Int? = null
        var carbohydrates: Int? = null
        var kcal: Int? = null
        var week: Int? = null
        var day: Int? = null
        var name: String? = null
        var ingredients: List<String>? = null
        var method: List<String>? = null
        var type: String? = null
        var complexity: String? = null
        var shortMealType: String? = null
        var tags: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unrecognized key; for
            // example, {"week": 3} hits branch 7 and sets week to 3.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> previewImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "previewImageUrl", "preview_image", reader
                )
                2 -> cookingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cookingTime", "time_min", reader
                )
                3 -> fats = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fats", "fats", reader
                )
                4 -> proteins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "proteins", "proteins", reader
                )
                5 -> carbohydrates = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "carbohydrates", "carbohydrates", reader
                )
                6 -> kcal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "kcal", "kcal", reader
                )
                7 -> week = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "week", "week", reader
                )
                8 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "day", "day", reader
                )
                9 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                10 -> ingredients = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ingredients", "ingredients_details", reader
                )
                11 -> method = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "method", "cooking_method", reader
                )
                12 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "meal_type_name", reader
                )
                13 -> complexity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "complexity", "complexity", reader
                )
                14 -> shortMealType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "shortMealType", "short_meal_type_name", reader
                )
                15 -> tags = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tags", "tags", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name was already consumed by skipName, so this discards the value whole,
                    // nested arrays or objects included, which lets extra keys pass without
                    // failing the read.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-field checks, so a missing field is reported only
        // after the closing brace has been consumed.
        reader.endObject()
        // The checks run in argument order, so if both id and preview_image are absent, the error
        // names id.
        return MealScheduleDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            previewImageUrl = previewImageUrl ?: throw Util.missingProperty(
                "previewImageUrl", "preview_image", reader
            ),
            cookingTime = cookingTime ?: throw Util.missingProperty(
                "cookingTime", "time_min", reader
            ),
            fats = fats ?: throw Util.missingProperty("fats", "fats", reader),
            proteins = proteins ?: throw Util.missingProperty("proteins", "proteins", reader),
            carbohydrates = carbohydrates ?: throw Util.missingProperty(
                "carbohydrates", "carbohydrates", reader
            ),
            kcal = kcal ?: throw Util.missingProperty("kcal", "kcal", reader),
            week = week ?: throw Util.missingProperty("week", "week", reader),
            day = day ?: throw Util.missingProperty("day", "day", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            ingredients = ingredients ?: throw Util.missingProperty(
                "ingredients", "ingredients_details", reader
            ),
            method = method ?: throw Util.missingProperty("method", "cooking_method", reader),
            type = type ?: throw Util.missingProperty("type", "meal_type_name", reader),
            complexity = complexity ?: throw Util.missingProperty(
                "complexity", "complexity", reader
            ),
            shortMealType = shortMealType ?: throw Util.missingProperty(
                "shortMealType", "short_meal_type_name", reader
            ),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    /**
     * Writes every field unconditionally in options order. A null value throws instead of
     * producing JSON null, so callers with nullable values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: MealScheduleDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("preview_image")
        stringAdapter.toJson(writer, value.previewImageUrl)
        writer.name("time_min")
        intAdapter.toJson(writer, value.cookingTime)
        writer.name("fats")
        intAdapter.toJson(writer, value.fats)
        writer.name("proteins")
        intAdapter.toJson(writer, value.proteins)
        writer.name("carbohydrates")
        intAdapter.toJson(writer, value.carbohydrates)
        writer.name("kcal")
        intAdapter.toJson(writer, value.kcal)
        writer.name("week")
        intAdapter.toJson(writer, value.week)
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("ingredients_details")
        stringListAdapter.toJson(writer, value.ingredients)
        writer.name("cooking_method")
        stringListAdapter.toJson(writer, value.method)
        writer.name("meal_type_name")
        stringAdapter.toJson(writer, value.type)
        writer.name("complexity")
        stringAdapter.toJson(writer, value.complexity)
        writer.name("short_meal_type_name")
        stringAdapter.toJson(writer, value.shortMealType)
        writer.name("tags")
        stringListAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 15 for
        // "MealScheduleDto" and 1 for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("MealScheduleDto").append(')')
        }
    }
}
