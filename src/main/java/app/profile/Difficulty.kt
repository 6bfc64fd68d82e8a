package app.profile

/**
 * How hard the user found a workout, in the order of the buttons on the done screen; result is
 * what the analytics event reports.
 */
enum class Difficulty(val result: String) {
    VERY_EASY("very_easy"),
    EASY("easy"),
    NORMAL("normal"),
    HARD("hard"),
    VERY_HARD("very_hard")
}
