/*
 * Moshi adapter that turns a JSON object into a UserDto and back. fromJson collects each known key
 * into a nullable local, skips unknown keys, and builds the DTO only after the object closes,
 * throwing if a required field is null or absent. toJson writes all eight keys in one fixed order.
 */
package com.elrono.show.tdw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDto>() {
    /**
     * The order of these names sets the indexes that selectName returns and that the when branches
     * in fromJson match, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "app_token",
            "version", "version_code", "is_android", "amplitude_user_id", "token", "activated")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "versionCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isAndroid")

    /**
     * Built from the same String type as stringAdapter, but typed nullable so amplitude_user_id
     * and token accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "amplitudeUserId")

    override fun fromJson(reader: JsonReader): UserDto {
        var uid: String? = null
        var appToken: String? = null
        var version: String? = null
        var versionCode: Int? = null
        var isAndroid: Boolean? = null
        var amplitudeUserId: String? = null
        var token: String? = null
        var activated: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    uid = stringAdapter.fromJson(reader)
                    // A JSON null comes back as null here; for a required field it is rejected at
                    // once, naming both the Kotlin property and the JSON key.
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                1 -> {
                    appToken = stringAdapter.fromJson(reader)
                    if (appToken == null) {
                        throw Util.unexpectedNull("appToken", "app_token", reader)
                    }
                }
                2 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                3 -> {
                    versionCode = intAdapter.fromJson(reader)
                    if (versionCode == null) {
                        throw Util.unexpectedNull("versionCode", "version_code",
                                reader)
                    }
                }
                4 -> {
                    isAndroid = booleanAdapter.fromJson(reader)
                    if (isAndroid == null) {
                        throw Util.unexpectedNull("isAndroid", "is_android",
                                reader)
                    }
                }
                // No null check here: a JSON null just leaves the field null, as does a missing
                // key.
                5 -> amplitudeUserId = nullableStringAdapter.fromJson(reader)
                6 -> token = nullableStringAdapter.fromJson(reader)
                7 -> {
                    activated = booleanAdapter.fromJson(reader)
                    if (activated == null) {
                        throw Util.unexpectedNull("activated", "activated", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its whole value, nested or not, are consumed so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected here, after the whole object is read; for example
        // {"uid":"a","extra":1} skips extra, then throws for app_token, the first absent required
        // key.
        return UserDto(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                appToken = appToken ?: throw Util.missingProperty("appToken",
                        "app_token", reader),
                version = version ?: throw Util.missingProperty("version", "version",
                        reader),
                versionCode = versionCode ?: throw Util.missingProperty("versionCode",
                        "version_code", reader),
                isAndroid = isAndroid ?: throw Util.missingProperty("isAndroid",
                        "is_android", reader),
                amplitudeUserId = amplitudeUserId,
                token = token,
                activated = activated ?: throw Util.missingProperty("activated",
                        "activated", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: UserDto?) {
        // Null input is refused rather than written as JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, dto.uid)
        writer.name("app_token")
        stringAdapter.toJson(writer, dto.appToken)
        writer.name("version")
        stringAdapter.toJson(writer, dto.version)
        writer.name("version_code")
        intAdapter.toJson(writer, dto.versionCode)
        writer.name("is_android")
        booleanAdapter.toJson(writer, dto.isAndroid)
        writer.name("amplitude_user_id")
        nullableStringAdapter.toJson(writer, dto.amplitudeUserId)
        writer.name("token")
        nullableStringAdapter.toJson(writer, dto.token)
        writer.name("activated")
        booleanAdapter.toJson(writer, dto.activated)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of "GeneratedJsonAdapter(UserDto)": 21 for the prefix, 7
     * for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("UserDto").append(')')
    }
}
