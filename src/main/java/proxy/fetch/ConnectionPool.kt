package proxy.fetch

import app.storage.FileStorage
import fetcher.ConfigEntity
import fetcher.ConnectionsPool
import fetcher.XiFetcher
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections

class ConnectionPool(private val xiFetcherInterface: XiFetcher, private val _cacheManager: FileStorage) :
    ConnectionsPool() {

    private val connections = Collections.synchronizedList(
        mutableListOf<CacheFetch>()
    )

    /**
     * Returns the existing CacheFetch for the same entity so callers share one download. Entries
     * are never removed here.
     */
    override fun obtain(xiEntity: ConfigEntity, scheduler: Scheduler?): CacheFetch {
        synchronized(connections) {
            val alreadyExists = connections.firstOrNull { it.xiEntity.isSameEntity(xiEntity) }
            if (alreadyExists != null)
                return alreadyExists

            return CacheFetch(
                _cacheManager,
                xiEntity,
                xiFetcherInterface,
                scheduler ?: Schedulers.io()
            ).apply {
                connections.add(this)
            }
        }
    }

}
