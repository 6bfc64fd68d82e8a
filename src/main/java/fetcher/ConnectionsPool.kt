package fetcher

import app.storage.FileStorage
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import okhttp3.Response
import proxy.fetch.ConnectionPool
import java.io.Closeable

/**
 * Hands out one Fetcher per entity.
 */
abstract class ConnectionsPool {
    abstract fun obtain(entity: ConfigEntity, scheduler: Scheduler?): Fetcher

    companion object {
        fun create(urlFetcher: UrlFetcher, storage: FileStorage): ConnectionsPool = ConnectionPool(urlFetcher, storage)
    }
}

abstract class Fetcher {
    abstract fun fetch(): Flowable<DownloadResult>
}

/**
 * Makes the http request for a url, from resumeLength on when it is given.
 */
interface UrlFetcher : Closeable {
    fun download(url: String, resumeLength: Long?): Response
    fun cancel(url: String)
}
