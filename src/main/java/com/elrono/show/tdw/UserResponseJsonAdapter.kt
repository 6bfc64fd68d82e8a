/*
 * Moshi adapter for UserResponse. fromJson reads the id and uid keys into nullable locals, skips
 * any other key, and builds the object after the closing brace; toJson writes id then uid.
 */
package com.elrono.show.tdw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {
    /**
     * The indexes 0 and 1 returned by selectName follow this order, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uid")

    override fun fromJson(reader: JsonReader): UserResponse {
        var id: Long? = null
        var uid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A JSON null for id is rejected here, before later keys are read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    uid = stringAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its value are skipped, so extra keys in the
                    // response are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is caught only here; for example {"id":5} fails on uid.
        return UserResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: UserResponse?) {
        // Null input throws instead of being written as JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, response.id)
        writer.name("uid")
        stringAdapter.toJson(writer, response.uid)
        writer.endObject()
    }

    /**
     * 34 is the length of "GeneratedJsonAdapter(UserResponse)": 21 prefix, 12 name, 1 parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserResponse").append(')')
    }
}
