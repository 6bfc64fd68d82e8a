/*
 * Turns a URI string into an ExoPlayer media source that replays the file in a loop. Each call
 * builds its own bandwidth meter and data source factory, then wraps a progressive source in a
 * LoopingMediaSource.
 */
package app.media2

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import com.google.android.exoplayer2.util.Util

import com.google.android.exoplayer2.MediaItem

import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory

class MediaSourceFactory(private val context: Context) {

    fun createMediaSource(uri: String): MediaSource {
        val videoUri = Uri.parse(uri)

        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

        val mediaDataSourceFactory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, "TopFit"),
            bandwidthMeter
        )

        val mediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory, DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(videoUri))
        // A LoopingMediaSource with no count repeats the clip without end, so playback never
        // reaches the ended state.
        return LoopingMediaSource(mediaSource)
    }
}
