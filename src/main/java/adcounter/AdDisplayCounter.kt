package adcounter

/**
 * Counts the openings of the screens that may show an interstitial, for the life of the process;
 * those screens prepare one when the count is a multiple of three.
 */
object AdDisplayCounter {
    var count = 0
}
