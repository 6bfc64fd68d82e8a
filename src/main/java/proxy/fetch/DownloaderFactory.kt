/*
 * Builds one file storage, backed by a caching journal, and one connections pool at construction,
 * then hands both to every repository it creates.
 */
package proxy.fetch

import android.content.Context
import app.journal.CachingJournalFactory
import app.storage.FileStorage
import app.storage.StorageFactory
import fetcher.ConnectionsPool
import fetcher.MediaCache
import fetcher.UrlFetcher

class DownloaderFactory {
     private val cacheManager: FileStorage
     private val connectionsPool: ConnectionsPool
     private val context: Context

     constructor(context: Context, urlFetcher: UrlFetcher) {

        this.context = context
        val journalFactory = CachingJournalFactory(context)

        cacheManager = StorageFactory(context, journalFactory).createStorage()
        connectionsPool = ConnectionsPool.create(urlFetcher, cacheManager)
    }


    /**
     * Each call makes a new ProxyCache, but all of them share the same storage and pool, so cache
     * state and connections are common to them.
     */
    fun createRepository(): MediaCache {
        return ProxyCache(context, CacheAdapter(cacheManager), connectionsPool)
    }

}
