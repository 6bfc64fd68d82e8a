// Stand-in for kotlinx-coroutines' internal kotlinx.coroutines.internal.Segment (not public API): only what SemaphoreSegment calls.
package concurrent

/** Segment number [id] of a list of fixed-size slot arrays; [prev] is the segment before it. */
abstract class Segment<S : Segment<S>>(val id: Long, val prev: S?, val pointers: Int) {
    /** Number of slots in this segment. */
    abstract val maxSlots: Int

    /** Slots filled so far. */
    var filledSlots = 0
        private set

    /** Counts one more filled slot; a segment holds at most [maxSlots]. */
    fun onSlotFilled() {
        check(filledSlots < maxSlots) { "All $maxSlots slots of segment $id are filled" }
        filledSlots++
    }
}
