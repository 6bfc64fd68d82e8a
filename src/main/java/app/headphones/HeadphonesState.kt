package app.headphones

/**
 * Only two states; a missing or unknown plug state counts as UNPLUGGED.
 */
enum class HeadphonesState {
    PLUGGED,
    UNPLUGGED
}
