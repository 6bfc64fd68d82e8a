/*
 * Implements UrlFetcher on OkHttp. download resolves the url against prefixUrl, adds an open-ended
 * Range when resuming, and executes the call synchronously on the caller's thread. Each request is
 * tagged with its url, so cancel can target it.
 */
package proxy.fetch

import fetcher.UrlFetcher
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class OkHttpFetcher (
        private val okHttpClient: OkHttpClient,
        private val prefixUrl: String
): UrlFetcher {

    /**
     * After this the client's calls are cancelled, its executor is shut down and pooled
     * connections are evicted, so this fetcher cannot serve async calls again.
     */
    override fun close() {
        okHttpClient.dispatcher.cancelAll()
        okHttpClient.dispatcher.executorService.shutdown()

        okHttpClient.connectionPool.evictAll()
        try {
            okHttpClient.cache?.close()
        } catch (err: Exception) {
        }
    }

    @Throws(IOException::class)
    override fun download(url: String, resumeLength: Long?): Response {
        // For example, a resumeLength of 3000 sends bytes=3000-, while null or 0 sends no Range
        // and asks for the whole body.
        val range = if (resumeLength != null &&
                resumeLength > 0) {
            "bytes=%d-".format(resumeLength)
        } else {
            null
        }
        val builder = Request.Builder()
            .url(prefixUrl.toHttpUrl().resolve(url)!!)
            .tag(url)
            .get()
        val req = (if (range != null) {
            builder
                .addHeader("Range", range)
        } else {
            builder
        }).build()

        return okHttpClient.newCall(req)
            .execute()

    }

    override fun cancel(url: String) {
        try {
            okHttpClient.cancelWhere(url)
        } catch (err: Exception) {
        }
    }

}
