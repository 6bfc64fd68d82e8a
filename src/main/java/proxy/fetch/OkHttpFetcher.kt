package proxy.fetch

import v2.XiFetcher
import zh.OkHttpClient
import zh.Request
import zh.Response
import java.io.IOException

class OkHttpFetcher (
        private val okHttpClient: OkHttpClient,
        private val prefixUrl: String
): XiFetcher {

    override fun close() {
        okHttpClient.p().a()
        okHttpClient.p().d().shutdown()

        okHttpClient.m().a()
        try {
            okHttpClient.g()?.close()
        } catch (err: Exception) {
        }
    }

    @Throws(IOException::class)
    override fun download(url: String, resumeLength: Long?): Response {
        // A Range header is sent only for a positive offset; 400 gives "bytes=400-", open-ended to
        // the file's end.
        val range = if (resumeLength != null &&
                resumeLength > 0) {
            "bytes=%d-".format(resumeLength)
        } else {
            null
        }
        val builder = Request.Builder()
            .r("$prefixUrl$url")
            .d()
        val req = (if (range != null) {
            builder
                .a("Range", range)
        } else {
            builder
        }).b()

        // Blocks until the response arrives; callers run this on a scheduler thread.
        return okHttpClient.a(req)
            .execute()

    }

    override fun cancel(url: String) {
        // Failures while cancelling are ignored so dispose never throws.
        try {
            cancelCallsByTag(okHttpClient, url)
        } catch (err: Exception) {
        }
    }

}
