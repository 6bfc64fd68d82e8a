package app.media

import android.net.Uri
import fetcher.ConfigEntity
import fetcher.DownloadResult
import fetcher.MediaCache
import app.media2.MediaSourceFactory
import app.media2.PlayerFactory
import app.workout.media.MediaState
import gd.a_2
import gd.f_2
import gd.g_2
import java.io.Closeable
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import t5.m1_2
import t5.z1_2

class VideoWidget(
    private val videoSource: MediaCache,
    private val playerFactory: PlayerFactory,
    private val sourceFactory: MediaSourceFactory
) : Closeable {

    /**
     * Never reset, so across all loads of this widget only one drop-and-reload happens.
     */
    private var retryCount = 0
    private val playerReady = AtomicBoolean(false)
    /**
     * While set, loadVideo returns this same flow instead of calling getFile again; the i callback
     * sets it back to null.
     */
    private val cachedFlowable = AtomicReference<f_2<MediaState>>(null)

    private val player = playerFactory.createPlayer()
    /**
     * loadVideo must run before the retry path reads video and imageUrl.
     */
    private lateinit var video: ConfigEntity
    private lateinit var imageUrl: String

    val videoPlayer: z1_2
        get() = player

    fun loadVideo(video: ConfigEntity, imageUrl: String): f_2<MediaState> {
        this.video = video
        this.imageUrl = imageUrl
        return when {
            // Once a player has reported ready, the widget returns it at once without reading the
            // file.
            playerReady.get() -> f_2.v(MediaState.Video(videoPlayer))
            else -> cachedFlowable.get() ?: videoSource.getFile(video)
                .y(fd.b_2.c())
                .p { result ->
                    when (result) {
                        is DownloadResult.DownloadSuccess -> loadSourceWithRetry(result.result)
                        is DownloadResult.DownloadProgressEvent -> {
                            // Progress events only carry the image and progress; the player is not
                            // touched yet.
                            f_2.v(MediaState.Loading(imageUrl, result.progress))
                        }
                    }
                }
                .i { cachedFlowable.set(null) }
                .H()
                .also { cachedFlowable.set(it) }
        }
    }

    // On the first failure the stored file is dropped and the video is loaded again
    private fun loadSourceWithRetry(file: File) = tryLoadSource2(file).E { e1 ->
        if (retryCount == 0) {
            // Incremented before reloading, so a second failure takes the else branch instead of
            // looping.
            ++retryCount
            videoSource.cache.deleteEntity(video)
            loadVideo(video, imageUrl)
        } else {
            f_2.m(e1)
        }
    }

    fun pause() = videoPlayer.m(false)

    fun play() = videoPlayer.m(true)

    override fun close() = videoPlayer.release()

    private fun tryLoadSource2(file: File): f_2<MediaState> {
        return f_2.e({ emitter: g_2<MediaState> ->
            val mediaSource = sourceFactory.createMediaSource(Uri.fromFile(file).toString())
            var isDisposed = false
            val listener = object : m1_2.c_2 {
                override fun onIsLoadingChanged(isLoading: Boolean) {
                    super.onIsLoadingChanged(isLoading)
                    // Only the switch to not loading counts; the listener then removes itself so
                    // later changes emit nothing.
                    if (isLoading || isDisposed) return

                    // Set before emitting, so a loadVideo call from a subscriber already takes the
                    // ready branch.
                    playerReady.set(true)
                    emitter.c(MediaState.Video(videoPlayer))

                    videoPlayer.g1(this)
                }
            }
            // The listener is added before the source is set and a() is called.
            videoPlayer.Q0(listener)
            videoPlayer.n1(mediaSource)
            videoPlayer.a()
        }, a_2.LATEST)
    }
}
