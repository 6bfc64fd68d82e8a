/*
 * Hands out one CacheFetch per entity, so repeated requests for the same entity share its download
 * state. Matching uses isSameEntity, and a new entity gets a CacheFetch on the given scheduler, or
 * Schedulers.io() when null.
 */
package proxy.fetch

import app.storage.FileStorage
import fetcher.ConfigEntity
import fetcher.ConnectionsPool
import fetcher.UrlFetcher
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections

class ConnectionPool(private val urlFetcher: UrlFetcher, private val _cacheManager: FileStorage) :
    ConnectionsPool() {

    private val connections = Collections.synchronizedList(
        mutableListOf<CacheFetch>()
    )

    override fun obtain(entity: ConfigEntity, scheduler: Scheduler?): CacheFetch {
        // Locking the list around the lookup and the add keeps two threads from creating two
        // CacheFetch objects for one entity.
        synchronized(connections) {
            val alreadyExists = connections.firstOrNull { it.entity.isSameEntity(entity) }
            if (alreadyExists != null)
                return alreadyExists

            return CacheFetch(
                _cacheManager,
                entity,
                urlFetcher,
                scheduler ?: Schedulers.io()
            ).apply {
                connections.add(this)
            }
        }
    }

}
