/*
 * Pairs a numeric id with a string uid; both required.
 */
package com.elrono.show.tdw

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserResponse(
        val id: Long,
        val uid: String
)
