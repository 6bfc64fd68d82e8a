/*
 * Lists every program kind the app knows about. Each constant carries a lowercase string in value,
 * and its Moshi @Json name is that same string, so JSON and code that reads value both use the
 * lowercase form while the Kotlin constant names stay uppercase. Moshi's default enum adapter
 * matches incoming strings only against these @Json names, so a string listed nowhere here fails
 * to parse.
 */
package ru.lannera.trainer.fit.db.captug.entities

import com.squareup.moshi.Json

enum class ProgramType(val value: String) {
    /**
     * The constant name BEGGINER and its JSON and value string "beginner" are spelled differently,
     * so lookups by enum name (valueOf, name) and lookups by the stored string need different
     * text.
     */
    @Json(name = "beginner")
    BEGGINER("beginner"),

    @Json(name = "intermediate")
    INTERMEDIATE("intermediate"),

    @Json(name = "advanced")
    ADVANCED("advanced"),

    @Json(name = "test_workout")
    TEST_WORKOUT("test_workout"),

    @Json(name = "beginner_abs")
    BEGINNER_ABS("beginner_abs"),

    @Json(name = "intermediate_abs")
    INTERMEDIATE_ABS("intermediate_abs"),

    @Json(name = "advanced_abs")
    ADVANCED_ABS("advanced_abs"),

    @Json(name = "stretching_lite")
    STRETCHING_LITE("stretching_lite"),

    @Json(name = "stretching_pro")
    STRETCHING_PRO("stretching_pro"),

    @Json(name = "weight_loss_beginner")
    WEIGHT_LOSS_BEGINNER("weight_loss_beginner"),

    @Json(name = "weight_loss_intermediate")
    WEIGHT_LOSS_INTERMEDIATE("weight_loss_intermediate"),

    @Json(name = "weight_loss_advanced")
    WEIGHT_LOSS_ADVANCED("weight_loss_advanced"),

    @Json(name = "old_abs_beginner")
    OLD_ABS_BEGINNER("old_abs_beginner"),

    @Json(name = "old_abs_intermediate")
    OLD_ABS_INTERMEDIATE("old_abs_intermediate"),

    @Json(name = "old_abs_advanced")
    OLD_ABS_ADVANCED("old_abs_advanced"),

    @Json(name = "buttocks_beginner")
    BUTTOCKS_BEGINNER("buttocks_beginner"),

    @Json(name = "buttocks_intermediate")
    BUTTOCKS_INTERMEDIATE("buttocks_intermediate"),

    @Json(name = "buttocks_advanced")
    BUTTOCKS_ADVANCED("buttocks_advanced"),

    @Json(name = "arms_beginner")
    ARMS_BEGINNER("arms_beginner"),

    @Json(name = "arms_intermediate")
    ARMS_INTERMEDIATE("arms_intermediate"),

    @Json(name = "arms_advanced")
    ARMS_ADVANCED("arms_advanced"),

    @Json(name = "legs_beginner")
    LEGS_BEGINNER("legs_beginner"),

    @Json(name = "legs_intermediate")
    LEGS_INTERMEDIATE("legs_intermediate"),

    @Json(name = "legs_advanced")
    LEGS_ADVANCED("legs_advanced"),

    @Json(name = "morning_stretching")
    MORNING_STRETCHING("morning_stretching"),

    @Json(name = "evening_stretching")
    EVENING_STRETCHING("evening_stretching"),

    @Json(name = "back_stretching")
    BACK_STRETCHING("back_stretching"),

    @Json(name = "full_body_stretching")
    FULL_BODY_STRETCHING("full_body_stretching"),

    @Json(name = "at_work_stretching")
    AT_WORK_STRETCHING("at_work_stretching"),

    @Json(name = "in_drive_stretching")
    IN_DRIVE_STRETCHING("in_drive_stretching"),

    @Json(name = "afternoon_stretching")
    AFTERNOON_STRETCHING("afternoon_stretching"),

    @Json(name = "after_bath_stretching")
    AFTER_BATH_STRETCHING("after_bath_stretching")
}
