package app.headphones

/**
 * Only two states; the mapper emits UNPLUGGED for every intent.
 */
enum class HeadphonesState {
    PLUGGED,
    UNPLUGGED
}
