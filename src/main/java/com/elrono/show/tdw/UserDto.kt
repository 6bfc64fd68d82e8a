/*
 * Carries a user's uid, tokens, app version and activation flag; @Json maps the snake_case keys,
 * and only amplitudeUserId and token may be null.
 */
package com.elrono.show.tdw

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserDto(
        val uid: String,
        @Json(name = "app_token") val appToken: String,
        val version: String,
        @Json(name = "version_code") val versionCode: Int,
        @Json(name = "is_android") val isAndroid: Boolean,
        @Json(name = "amplitude_user_id") val amplitudeUserId: String?,
        @Json(name = "token") val token: String?,
        val activated: Boolean
)
