package ni

import java.io.EOFException

import okio.Buffer

object a_2 {
    // Reads up to 16 code points from the start of the buffer; false if any of them is a non-whitespace control character.
    @JvmStatic
    fun Buffer.a(): Boolean =
        try {
            val prefix = Buffer()
            // At most 64 bytes are copied, or the whole buffer when it is shorter.
            val byteCount = size.coerceAtMost(64L)
            copyTo(prefix, 0L, byteCount)
            repeat(16) {
                // Running out of copied bytes before 16 code points still counts as text.
                if (prefix.exhausted()) {
                    return true
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false
        }
}
