// Stand-in for kotlinx-coroutines' internal semaphore constants (SEGMENT_SIZE and the CANCELLED cell marker of kotlinx.coroutines.sync).
package semaphore

object SemaphoreSlots {
    private val cancelledCell = Any()

    /** Slots per segment: the system property kotlinx.coroutines.semaphore.segmentSize, 16 by default. */
    fun segmentSize(): Int = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16)

    /** The one marker object that every given-up cell holds. */
    fun newCell(): Any = cancelledCell
}
