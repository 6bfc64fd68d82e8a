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
    abstract fun obtain(xiEntity: ConfigEntity, scheduler: Scheduler?): Fetcher

    companion object {
        fun create(xiFetcher: XiFetcher, storage: FileStorage): ConnectionsPool = ConnectionPool(xiFetcher, storage)
    }
}

abstract class Fetcher {
    abstract fun fetch(): Flowable<DownloadResult>
}

/**
 * Makes the http request for a url, from resumeLength on when it is given.
 */
interface XiFetcher : Closeable {
    fun download(url: String, resumeLength: Long?): Response
    fun cancel(url: String)
}
