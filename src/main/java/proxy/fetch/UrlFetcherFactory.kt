package proxy.fetch

import fetcher.UrlFetcher
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Creates new fetcher instances for the given url prefix, sharing one client
 */
class UrlFetcherFactory(private val url: String) {

    /**
     * Built once per factory so every fetcher it creates shares this client.
     */
    private val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .build()

    fun createFetcher() : UrlFetcher {
        return OkHttpFetcher(client, url)
    }
}
