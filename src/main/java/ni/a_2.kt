package ni

import java.io.EOFException

import oi.c_2

object a_2 {
    // Reads up to 16 code points from the start of the buffer; false if any of them is a non-whitespace control character.
    @JvmStatic
    fun c_2.a(): Boolean =
        try {
            val prefix = c_2()
            // At most 64 bytes are copied, or the whole buffer when it is shorter.
            val byteCount = w0().coerceAtMost(64L)
            v(prefix, 0L, byteCount)
            repeat(16) {
                // Running out of copied bytes before 16 code points still counts as text.
                if (prefix.Y()) {
                    return true
                }
                val codePoint = prefix.s0()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            false
        }
}
