/*
 * Provides a MediaCache on top of a shared ConnectionsPool. Single-file requests go through
 * FetchScheduler, and so through the per-entity CacheFetch. Batches go to BatchDownloader with a
 * SchedulersFactory built from ConnectionLimits.
 */
package proxy.fetch

import android.content.Context
import fetcher.ConfigEntity
import fetcher.ConnectionsPool
import fetcher.DownloadResult
import fetcher.MediaCache
import fetcher.CachedFiles
import fetcher.VideoDownloader
import io.reactivex.rxjava3.core.Flowable
import schedulers.SchedulersFactory

/**
 * Creates download requests
 */
class ProxyCache(
    private val context: Context,
    private val cachedFiles: CachedFiles,
    private val sharedPool: ConnectionsPool
    ) : MediaCache()  {

    private val connectionsPool: ConnectionsPool = sharedPool
    private val cacheStore: ConnectionLimits = ConnectionLimits(context)
    /**
     * Initializers run in order, so connectionsPool is already set when pool is read here.
     */
    private val proxyFetcher = FetchScheduler(pool)

    override fun createBatch(entities: List<ConfigEntity>): VideoDownloader {
        return BatchDownloader(
            entities, pool, SchedulersFactory(cacheStore),
            cachedFiles
        )
    }

    override val cache: CachedFiles
        get() = cachedFiles

    override fun getFile(entity: ConfigEntity): Flowable<DownloadResult> {
        return proxyFetcher.fetch(entity)
    }

    val pool: ConnectionsPool
        get() = connectionsPool
}
