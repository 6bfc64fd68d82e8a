/*
 * Downloads a video through the media cache, prepares it on one ExoPlayer and reports the steps as
 * a stream of MediaState values. loadVideo either returns the ready player at once or builds a
 * shared flow. That flow maps download progress to Loading states and a finished file to
 * tryLoadSource. Callers that overlap reuse it through cachedFlowable until it ends. A failed
 * prepare deletes the stored file and reloads once, and playerReady makes every later call skip
 * the download.
 */
package app.media

import android.net.Uri
import fetcher.ConfigEntity
import fetcher.DownloadResult
import fetcher.MediaCache
import app.media2.MediaSourceFactory
import app.media2.PlayerFactory
import app.workout.media.MediaState
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import java.io.Closeable
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class VideoWidget(
    private val videoSource: MediaCache,
    private val playerFactory: PlayerFactory,
    private val sourceFactory: MediaSourceFactory
) : Closeable {

    /**
     * Only ever incremented and never reset, so a widget instance reloads after a failure at most
     * once in its lifetime.
     */
    private var retryCount = 0
    /**
     * Set by the player listener once loading stops; from then on loadVideo returns the player
     * directly.
     */
    private val playerReady = AtomicBoolean(false)
    /**
     * While set, loadVideo returns this same flow instead of calling getFile again; the doFinally
     * callback sets it back to null.
     */
    private val cachedFlowable = AtomicReference<Flowable<MediaState>>(null)

    private val player = playerFactory.createPlayer()
    /**
     * Kept, together with imageUrl, so that the retry in loadSourceWithRetry can reload the same
     * entity with the same preview image.
     */
    private lateinit var video: ConfigEntity
    private lateinit var imageUrl: String

    val videoPlayer: SimpleExoPlayer
        get() = player

    fun loadVideo(video: ConfigEntity, imageUrl: String): Flowable<MediaState> {
        this.video = video
        this.imageUrl = imageUrl
        return when {
            playerReady.get() -> Flowable.just(MediaState.Video(videoPlayer))
            else -> cachedFlowable.get() ?: videoSource.getFile(video)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { result ->
                    when (result) {
                        is DownloadResult.DownloadSuccess -> loadSourceWithRetry(result.result)
                        is DownloadResult.DownloadProgressEvent -> {
                            // Each progress event becomes a Loading state that carries the preview
                            // image URL.
                            Flowable.just(MediaState.Loading(imageUrl, result.progress))
                        }
                    }
                }
                .doFinally { cachedFlowable.set(null) }
                .share()
                .also { cachedFlowable.set(it) }
        }
    }

    // On the first failure the stored file is dropped and the video is loaded again
    private fun loadSourceWithRetry(file: File) = tryLoadSource(file).onErrorResumeNext { e1 ->
        if (retryCount == 0) {
            ++retryCount
            // Deleting the stored entity makes getFile fetch the file again instead of returning
            // the same stored copy.
            videoSource.cache.deleteEntity(video)
            // Without clearing this first, loadVideo would return the flow that has just failed
            // rather than start a new download.
            cachedFlowable.set(null)
            loadVideo(video, imageUrl)
        } else {
            Flowable.error(e1)
        }
    }

    fun pause() = videoPlayer.setPlayWhenReady(false)

    fun play() = videoPlayer.setPlayWhenReady(true)

    /**
     * After release, the player held in Video states that were already emitted can no longer be
     * used.
     */
    override fun close() = videoPlayer.release()

    private fun tryLoadSource(file: File): Flowable<MediaState> {
        return Flowable.create({ emitter: FlowableEmitter<MediaState> ->
            val mediaSource = sourceFactory.createMediaSource(Uri.fromFile(file).toString())
            // Set on cancellation so that listener callbacks arriving later emit nothing to a
            // disposed emitter.
            var isDisposed = false
            val listener = object : Player.EventListener {
                override fun onIsLoadingChanged(isLoading: Boolean) {
                    super.onIsLoadingChanged(isLoading)
                    // The source counts as ready when loading switches to false. The listener then
                    // removes itself, so only the first such change emits a Video state.
                    if (isLoading || isDisposed) return

                    playerReady.set(true)
                    emitter.onNext(MediaState.Video(videoPlayer))

                    videoPlayer.removeListener(this)
                }

                override fun onPlaybackStateChanged(state: Int) {
                    super.onPlaybackStateChanged(state)
                    val error = videoPlayer.playerError
                    // An error is signalled only when the player has dropped back to idle with a
                    // playerError; tryOnError does not throw if the stream has already ended.
                    if (state == Player.STATE_IDLE && error != null && !isDisposed) emitter.tryOnError(error)
                }
            }
            emitter.setCancellable {
                isDisposed = true
                videoPlayer.removeListener(listener)
            }
            // The listener is added before the source is set and prepare() is called.
            videoPlayer.addListener(listener)
            videoPlayer.setMediaSource(mediaSource)
            videoPlayer.prepare()
        }, BackpressureStrategy.LATEST)
    }
}
