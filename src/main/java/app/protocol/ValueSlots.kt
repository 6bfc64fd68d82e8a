/*
 * Stores up to ten int values by id, with a bitmask recording which ids were set so that absent
 * slots can fall back to defaults.
 */
package app.protocol

class ValueSlots {
    private var presentMask: Int = 0
    private val values = IntArray(10)

    fun mergeFrom(other: ValueSlots) {
        for (i in 0 until 10) {
            if (other.has(i)) {
                put(i, other.get(i))
            }
        }
    }

    /**
     * Ids outside 0..9 are ignored; put(3, 42) sets mask bit 8 and returns this for chaining.
     */
    fun put(id: Int, value: Int): ValueSlots {
        if (id in values.indices) {
            presentMask = presentMask or (1 shl id)
            values[id] = value
        }
        return this
    }

    /**
     * Reads the raw array without checking the mask, so an unset id gives 0.
     */
    fun get(id: Int): Int = values[id]

    val slot1: Int get() = if ((presentMask and 0b10) != 0) values[1] else -1
    val slot7: Int get() = if ((presentMask and 0b10000000) != 0) values[7] else 0xFFFF
    val slot4: Int get() = if ((presentMask and 0b10000) != 0) values[4] else Int.MAX_VALUE
    fun getSlot5OrDefault(default: Int): Int =
        if ((presentMask and 0b100000) != 0) values[5] else default
    fun has(id: Int): Boolean = (presentMask and (1 shl id)) != 0
    val count: Int get() = Integer.bitCount(presentMask)

    companion object {
    }
}
