package model

/**
 * A body area the user can pick as a focus in onboarding; all of them together are the full body.
 */
enum class Area {
    ARM, BELLY, THIGH, BUTT
}
