/*
 * Serves one ConfigEntity from its cache file, downloading or resuming it when needed. fetch
 * returns the stored file at once when FileStorage reports it valid. Otherwise, under lock, it
 * reuses the Flowable kept in sharedFlowable while inProgress is set, or builds a new one.
 * createFlowable compares the stored length with the journal length; when they differ it chains
 * ResponseSource (a blocking request resuming from the stored length) into writeResponse and
 * streamResponse, which read Content-Range and hand the body to StreamWriter. The chain is shared
 * between subscribers, and clearState resets inProgress and sharedFlowable when it ends so the
 * next fetch starts a new download.
 */
package proxy.fetch

import app.storage.FileStorage
import fetcher.ConfigEntity
import fetcher.DownloadResult
import fetcher.Fetcher
import fetcher.UrlFetcher
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import okhttp3.Response
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

/**
 * Downloads media files and caches them.
 * Downloads only once if many subscribed on one instance.
 */
class CacheFetch(
    private val cacheManager: FileStorage,
    internal val entity: ConfigEntity,
    private val urlFetcher: UrlFetcher,
    private val scheduler: Scheduler
) : Fetcher() {

    /**
     * fetch reads inProgress and sharedFlowable together under lock, but clearState writes them
     * without it, so either may be reset between the two reads.
     */
    private val inProgress = AtomicBoolean(false)
    private val sharedFlowable = AtomicReference<Flowable<DownloadResult>>()

    private val lock = Any()
    /**
     * This is separate from lock and is held while one response is written, so responses handled
     * by createFlowable write the cache file one at a time.
     */
    private val responseLock = Any()

    override fun fetch(): Flowable<DownloadResult> {
        // The validity check runs outside lock, so once the file is valid, later callers get it
        // directly even while an older download is still shared.
        if (cacheManager.isValid(entity))
            return Flowable.just(
                DownloadResult.DownloadSuccess(
                    entity.fileName(),
                    cacheManager.getFile(entity)
                )
            )
        val req: Flowable<DownloadResult>
        synchronized(lock) {
            if (!inProgress.get()
                || sharedFlowable.get() == null
            ) {
                req = startFetch()
            } else {
                // The elvis fallback covers clearState emptying sharedFlowable between the check
                // above and this read.
                req = sharedFlowable.get() ?: startFetch()
            }
        }
        return req
    }

    /**
     * It is called from doFinally and from writeResponse; after it runs, the next fetch builds a
     * new download instead of joining the old one.
     */
    fun clearState() {
        inProgress.set(false)
        sharedFlowable.set(null)
    }

    /**
     * This method is not synchronized itself; fetch calls it while holding lock, which keeps two
     * callers from starting parallel downloads.
     */
    fun startFetch(): Flowable<DownloadResult> {
        inProgress.set(true)
        var source = createFlowable()
        sharedFlowable.set(source)
        return source
    }

    fun createFlowable(): Flowable<DownloadResult> {
        val len = cacheManager.length(entity)
        val journalLen = cacheManager.getJournalLength(entity)
        // A journal length equal to the stored length means the file is complete. For example,
        // 3000 bytes stored against a journal of 10000 resumes with ResponseSource(3000), and a
        // null journal downloads from the stored length.
        if (journalLen == null
            || len != journalLen
        ) {
            // share() lets every subscriber use one upstream run, and doFinally clears the state
            // when that run completes, fails or is cancelled.
            val flowable = ResponseSource(len)
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribeOn(scheduler)
                .flatMap { response ->
                    return@flatMap Flowable.create<DownloadResult>(
                        { flowableEmitter ->
                            synchronized(responseLock) {
                                writeResponse(response, flowableEmitter)
                            }
                        },
                        BackpressureStrategy.BUFFER
                    ).subscribeOn(scheduler)
                }
                .doFinally(Action { clearState() })
                .subscribeOn(scheduler).share()
            return flowable
        } else {
            return Flowable.just(
                DownloadResult.DownloadSuccess(
                    entity.fileName(),
                    cacheManager.getFile(entity) //trying to open existing file if it's present
                )
            )
        }
    }

    fun release() {
        cacheManager.delete(entity)
    }

    /**
     * Failures from streamResponse become onError. The finally block clears state and completes
     * the emitter unless it is cancelled, on the success path and after an error alike.
     */
    fun writeResponse(response: Response, emitter: FlowableEmitter<DownloadResult>) {
        try {
            streamResponse(response, emitter)
        } catch (exception: Exception) {
            clearState()
            if (!emitter.isCancelled)
                emitter.onError(exception)
        } finally {
            clearState()
            if (!emitter.isCancelled)
                emitter.onComplete()
        }
    }

    // partial response pattern: "bytes ([0-9]*)-([0-9]*)/([0-9]*)"
    private fun streamResponse(response: Response, it: FlowableEmitter<DownloadResult>) {
        // The body can be null, and a non-2xx status also goes to the else branch, which closes
        // the body and reports an invalid stream.
        val stream = response.body
        if (response.isSuccessful && stream != null) {

            val cachedFile = cacheManager.getFile(entity)

            var streamStarted = false
            stream.use { body ->
                var byteCount = cacheManager.length(entity)
                val startPosition: Long
                val endPosition: Long
                // For a 206 response, the Content-Range total (not the last byte index) becomes
                // endPosition: bytes 3000-9999/10000 gives startPosition 3000 and endPosition
                // 10000. The plain returns exit streamResponse entirely, while return@use only
                // leaves this block; either way streamStarted stays false and no final success is
                // emitted.
                if (response.code == HttpURLConnection.HTTP_PARTIAL) { // range download
                    val header = response.header("Content-Range")
                    if (header == null) {
                        it.onError(IOException("Invalid partial response"))
                        return@use
                    }
                    val matcher = contentRangePattern.matcher(header)
                    if (!matcher.find()) {
                        it.onError(IOException("Invalid partial response"))
                        return@use
                    }
                    startPosition = matcher.group(1)?.toLong()
                        ?: return it.onError(
                            IOException("Invalid partial response")
                        )
                    endPosition = matcher.group(3)?.toLong()
                        ?: return it.onError(
                            IOException("Invalid partial response")
                        )
                } else {
                    startPosition = 0L
                    // A full response (the server ignored the range) replaces any partial file.
                    byteCount = 0L
                    // contentLength() is -1 when the server sends no length.
                    endPosition = body.contentLength()
                }

                var shouldSeek = false

                if (endPosition != -1L) {
                    // For example, 10000 bytes stored and a total of 10000 closes the body unread,
                    // marks the size complete and emits success.
                    if (byteCount == endPosition) { // total size of the file has already been cached
                        try {
                            body.close()
                        } catch (err: Exception) {
                        }

                        cacheManager.updateSize(entity, endPosition, true)
                        it.onNext(
                            DownloadResult.DownloadSuccess(
                                entity.fileName(),
                                cachedFile
                            )
                        )
                        return@use
                    }
                    // Bytes already on disk make the writer append. With none, it starts at the
                    // response's start offset. For example, 3000 stored of 10000 gives shouldSeek
                    // true and an initial progress of 0.3.
                    if (byteCount > 0) {
                        shouldSeek = true
                    } else { // write from the position the response starts at
                        byteCount = startPosition
                    }
                } else {
                    byteCount = startPosition
                }
                // When byteCount already exceeds endPosition, nothing is written and no success
                // event follows, only completion from writeResponse.
                if (byteCount < endPosition
                    || endPosition == -1L
                ) { // content remains to be downloaded
                    it.onNext(
                        DownloadResult.DownloadProgressEvent(
                            entity.fileName(),
                            endPosition,
                            if (endPosition == -1L) -1f
                            else byteCount.toFloat() / endPosition
                        )
                    )

                    val writer = StreamWriter(
                        entity,
                            cacheManager, shouldSeek, byteCount, endPosition, body.byteStream(),
                        it
                    )
                    streamStarted = true
                    // This call blocks until the body is consumed or the writer's cancel handler
                    // closes the streams.
                    writer.streamToCache()
                }
            }
            if (!it.isCancelled
                && streamStarted
            ) {
                it.onNext(
                    DownloadResult.DownloadSuccess(
                        entity.fileName(),
                        cachedFile
                    )
                )
            }
        } else {
            try {
                stream?.close()
            } catch (err: Exception) {
            }
            if (!it.isCancelled) {
                it.onError(IOException("Invalid stream"))
            }
        }
    }

    /**
     * Each subscription runs one blocking request that resumes at cachedSize and emits at most one
     * Response, which the receiver must consume or close.
     */
    inner class ResponseSource(
        private val cachedSize: Long
    ) : Observable<Response>() {

        override fun subscribeActual(subscriber: Observer<in Response>) {
            // onSubscribe comes before the request, so a dispose, even during the blocking call,
            // cancels it through urlFetcher.cancel.
            val cancelDisposable = CancelDisposable()
            subscriber?.onSubscribe(cancelDisposable)
            if (cancelDisposable.isDisposed())
                return
            try {
                val response = urlFetcher.download(entity.url(), cachedSize)
                // A 416 means the stored length lies past the server's content. The cache file is
                // deleted and the request repeated from byte zero, since a null resume length adds
                // no Range header in OkHttpFetcher.
                if (response.code == 416) { // Requested Range Not Satisfiable
                    release()
                    try {
                        response.close() // release body
                    } catch (e: Exception) {
                    }

                    // repeat request without range
                    val newUrls = urlFetcher.download(entity.url(), null)
                    // A response that arrives after dispose is closed instead of delivered, so its
                    // connection is not left open.
                    if (!cancelDisposable.isDisposed() && subscriber != null)
                        subscriber.onNext(newUrls)
                    else
                        try {
                            newUrls.close() // release body
                        } catch (e: Exception) {
                        }
                } else {
                    if (!cancelDisposable.isDisposed() && subscriber != null)
                        subscriber.onNext(response)
                    else
                        try {
                            response.close() // release body
                        } catch (e: Exception) {
                        }
                }
                subscriber?.onComplete()
            } catch (e: Exception) {
                // Errors raised after dispose are dropped.
                if (!cancelDisposable.isDisposed() && subscriber != null)
                    subscriber.onError(e)
            }
        }

        inner class CancelDisposable : Disposable {
            private val disposed = AtomicReference<Boolean>(false)
            override fun isDisposed(): Boolean {
                return disposed.get()
            }

            /**
             * Cancelling works by URL; OkHttpFetcher tags each request with its url so the
             * in-flight call can be matched.
             */
            override fun dispose() {
                disposed.set(true)
                urlFetcher.cancel(entity.url())
            }
        }
    }

    companion object {
        /**
         * Group 1 is the start offset, group 2 the end offset and group 3 the total size; only
         * groups 1 and 3 are read.
         */
        private val contentRangePattern =
            Pattern.compile("bytes ([0-9]*)-([0-9]*)/([0-9]*)", 0)
    }
}
