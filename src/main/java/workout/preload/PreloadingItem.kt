/*
 * A serializable value for one preloadable workout, with equality, hash and text built over all
 * six properties. Only videoDbObject can be read from outside.
 */
package workout.preload

import java.io.Serializable
import fetcher.ConfigEntity

class PreloadingItem(
        private val id: Long,
        private val title: String,
        private val previewUrl: String,
        private val repeats: String,
        private val seconds: Int,
        val videoDbObject: ConfigEntity
) : Serializable {

    /**
     * Two items are equal only when all six fields match, the same fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreloadingItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (previewUrl != other.previewUrl) return false
        if (repeats != other.repeats) return false
        if (seconds != other.seconds) return false
        if (videoDbObject != other.videoDbObject) return false

        return true
    }

    /**
     * Uses the 31-multiplier fold, so equal items give equal hashes; seconds is added directly as
     * an Int.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + previewUrl.hashCode()
        result = 31 * result + repeats.hashCode()
        result = 31 * result + seconds
        result = 31 * result + videoDbObject.hashCode()
        return result
    }

    /**
     * Lists every field, including the private ones that are otherwise unreadable outside the
     * class.
     */
    override fun toString(): String {
        return "PreloadingDto(id=$id, title=$title, previewUrl=$previewUrl, repeats=$repeats, seconds=$seconds, videoDbObject=$videoDbObject)"
    }


}
