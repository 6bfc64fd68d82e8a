/*
 * Media display states: an image loading with progress, a loaded image, or an ExoPlayer video.
 */
package app.workout.media

import com.google.android.exoplayer2.SimpleExoPlayer

sealed class MediaState {
    data class Loading(val image: String, val progress: Float) : MediaState()
    data class Image(val image: String) : MediaState()
    data class Video(val player: SimpleExoPlayer) : MediaState()
}
