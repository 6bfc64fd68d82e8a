package semaphore

import java.util.concurrent.atomic.AtomicReferenceArray

import concurrent.Segment

class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pointers: Int
) : Segment<SemaphoreSegment>(
    id, prev, pointers
) {

    /**
     * Sized with SemaphoreSlots.segmentSize(), the same value maxSlots returns, so every slot
     * index below maxSlots is valid.
     */
    val semaphores = AtomicReferenceArray<Any?>(
        SemaphoreSlots.segmentSize()
    )

    // Stores the shared cell marker in the slot and lets the segment account for it.
    fun fillSlot(index: Int) {
        val cell = SemaphoreSlots.newCell()
        semaphores[index] = cell
        onSlotFilled()
    }

    override val maxSlots: Int
        get() = SemaphoreSlots.segmentSize()

    override fun toString(): String {
        return "SemaphoreSegment[id=${id}, hashCode=${hashCode()}]"
    }

}
