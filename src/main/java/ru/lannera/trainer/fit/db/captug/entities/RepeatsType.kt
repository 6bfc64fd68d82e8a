/*
 * Lists the kinds of count a repetition can use, each with an int code, a flag marking time-based
 * kinds, and its uppercase name as the JSON string.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
enum class RepeatsType(val value: Int, val isTime: Boolean = false) {
    @Json(name = "EACH_SIDE")
    EACH_SIDE(0),

    @Json(name = "EACH_HAND")
    EACH_HAND(1),

    @Json(name = "REPEATS")
    REPEATS(2),

    @Json(name = "ROUNDS")
    ROUNDS(3),

    @Json(name = "SETS")
    SETS(4),

    /**
     * Only HOLDING and TIME have isTime set to true.
     */
    @Json(name = "HOLDING")
    HOLDING(5, isTime = true),

    @Json(name = "TIME")
    TIME(6, isTime = true),

    @Json(name = "FORWARD_BACK")
    FORWARD_BACK(7),

    @Json(name = "EACH_LEG")
    EACH_LEG(8),

    @Json(name = "TURNS_ASIDE")
    TURNS_ASIDE(9)
}
