package proxy.fetch

import a3.CacheManager
import android.content.Context
import gd.Flowable
import v2.ConfigEntity
import v2.ConnectionsPool
import v2.DownloadResult
import v2.MediaCache
import v2.MediaCache2
import v2.VideoDownloader

/**
 * Creates download requests
 */
class ProxyCache(
    private val context: Context,
    private val xiCache: MediaCache2,
    private val sharedPool: ConnectionsPool
    ) : MediaCache()  {

    /**
     * Must be initialised before proxyFetcher, which reads it through the pool getter during
     * construction.
     */
    private val connectionsPool: ConnectionsPool = sharedPool
    private val cacheStore: ConnectionLimits = ConnectionLimits(context)
    private val proxyFetcher = FetchScheduler(pool)

    /**
     * Batches and single fetches use the same pool, so they share in-flight downloads per entity.
     */
    override fun createBatch(entities: List<ConfigEntity>): VideoDownloader {
        return BatchDownloader(
            entities, pool, CacheManager(cacheStore),
            xiCache
        )
    }

    override fun getMediaCache(): MediaCache2 {
        return xiCache
    }

    override fun fetch(entity: ConfigEntity): Flowable<DownloadResult> {
        return proxyFetcher.fetch(entity)
    }

    val pool: ConnectionsPool
        get() = connectionsPool
}
