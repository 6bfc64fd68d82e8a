/*
 * Models the rows of the music list, where each Item carries a track DTO plus its selection,
 * download, progress and playback state, with value equality that uses only the DTO's track URL
 * and not the rest of the DTO.
 */
package music

import weight.watcher.backend.dto.MusicDto

sealed class MusicListItem {

    class Item(
        val dto: MusicDto,
        val isSelected: Boolean,
        val isDownloaded: Boolean,
        val isDownloading: Boolean,
        val progress: Float,
        val isPlaying: Boolean
    ) : MusicListItem() {
        // Items are matched by the track URL rather than by the whole DTO.
        override fun equals(other: Any?): Boolean {
            return if (other !is Item) false else {
                other.dto.musicUrl == dto.musicUrl &&
                        other.isDownloaded == isDownloaded &&
                        other.isSelected == isSelected &&
                        other.isDownloading == isDownloading &&
                        other.progress == progress &&
                        other.isPlaying == isPlaying
            }
        }

        /**
         * Combines the same six fields that equals compares, with factor 31, so two items that
         * compare equal also produce the same hash.
         */
        override fun hashCode(): Int {
            return (((((dto.musicUrl.hashCode() * 31 + (if (isSelected) 1 else 0)) * 31 +
                    (if (isDownloaded) 1 else 0)) * 31 + (if (isDownloading) 1 else 0)) * 31 +
                    progress.hashCode()) * 31 + (if (isPlaying) 1 else 0))
        }

        /**
         * Prints the whole DTO, although equality looks only at its URL.
         */
        override fun toString(): String {
            return "Item(dto=" + dto + ", isSelected=" + isSelected + ", isDownloaded=" + isDownloaded +
                    ", isDownloading=" + isDownloading + ", progress=" + progress + ", isPlaying=" + isPlaying + ")"
        }
    }

}
