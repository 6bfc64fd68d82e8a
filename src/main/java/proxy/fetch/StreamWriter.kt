/*
 * Copies one response body into the cache file, either appending at a resume point or not, while
 * reporting progress on the emitter. streamToCache blocks until the input ends. It records the
 * expected size with its flag false before writing and true after the loop. Its cancel handler
 * flushes and closes the sink and source to unblock a pending read.
 */
package proxy.fetch

import app.storage.FileStorage
import fetcher.ConfigEntity
import fetcher.DownloadResult
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.functions.Cancellable
import okio.buffer
import okio.sink
import okio.source
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean

class StreamWriter(
        private val entity: ConfigEntity,
        private val cacheManager: FileStorage,
        private val shouldSeekStream: Boolean,
        private val seekingPosition: Long,
        private val contentLength: Long,
        private val inputStream: InputStream,
        private val flowableEmitter : FlowableEmitter<DownloadResult>
) {

    /**
     * This is set only after the data and size are written, so a later cancel no longer touches
     * streams that the use blocks close themselves.
     */
    private val finished = AtomicBoolean(false)

    // streams content to cache file
    @Throws(IOException::class)
    fun streamToCache() {
        val source = inputStream.source().buffer()
        source.use {
            // The second argument is true only when seeking was requested and the position is past
            // zero.
            val sink = cacheManager.openOutput(entity, shouldSeekStream && seekingPosition > 0)
                    .sink()
                    .buffer()

            // Closing the source from here makes a blocked read throw, and the exception
            // propagates to writeResponse.
            flowableEmitter.setCancellable(object : Cancellable {
                override fun cancel() {
                    if (!finished.get()) {
                        try {
                            sink.flush()
                        } catch (ex: Exception) {
                        }
                        try {
                            sink.close()
                        } catch (ex: Exception) {
                        }
                        try {
                            source.close()
                        } catch (ex: Exception) {
                        }
                    }
                }
            })

            sink.use {

                // The count starts at seekingPosition, so progress includes bytes already on disk:
                // 3000 plus one 4096-byte read against 10000 gives 0.7096.
                var writtenSize = seekingPosition
                if (contentLength != -1L) {
                    cacheManager.updateSize(entity, contentLength, false)
                }

                var count: Long
                while (true) {
                    // Each read moves up to 4096 bytes into the sink's buffer.
                    // emitCompleteSegments writes only full segments to the file, avoiding a flush
                    // per chunk.
                    count = source.read(sink.buffer, 4096L)
                    if (count == -1L) break
                    sink.emitCompleteSegments()

                    writtenSize += count
                    if (!flowableEmitter.isCancelled) {
                        // An unknown length reports -1 instead of a fraction.
                        val progress = if (contentLength == -1L) -1f
                        else writtenSize.toFloat() / contentLength

                        flowableEmitter.onNext(
                            DownloadResult.DownloadProgressEvent(
                                entity.fileName(),
                                contentLength,
                                progress
                            )
                        )
                    }
                }

                try {
                    sink.flush()
                } catch (err: Exception) {
                }

                try {
                    cacheManager.updateSize(entity, contentLength, true)
                } catch (err: Exception) {
                }

                finished.set(true)
                if (!flowableEmitter.isCancelled) {
                    flowableEmitter.onNext(
                        DownloadResult.DownloadProgressEvent(
                            entity.fileName(),
                            contentLength,
                            1 * 1f
                        )
                    )
                }
            }
        }
    }
}
