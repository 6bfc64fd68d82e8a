/*
 * Fixed set of exercise categories, each carrying its string form. The Moshi Json names make JSON
 * read and write the same lowercase text.
 */
package ru.lannera.trainer.fit.db.captug.entities

import com.squareup.moshi.Json as JsonName

enum class ExerciseType(val type: String) {
    @JsonName(name = "buttocks")
    BUTTOCKS("buttocks"),
    @JsonName(name = "abs")
    ABS("abs"),
    @JsonName(name = "shoulders")
    SHOULDERS("shoulders"),
    @JsonName(name = "back")
    BACK("back"),
    @JsonName(name = "arms")
    ARMS("arms"),
    @JsonName(name = "chest")
    CHEST("chest"),
    @JsonName(name = "stretching")
    STRETCHING("stretching"),
    /**
     * The underscore form means JSON must carry exactly warm_up.
     */
    @JsonName(name = "warm_up")
    WARM_UP("warm_up"),
    @JsonName(name = "rest")
    REST("rest")
}
