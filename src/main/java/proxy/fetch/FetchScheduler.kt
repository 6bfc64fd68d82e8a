/*
 * Routes a single entity fetch through the pool's CacheFetch for that entity, using
 * defaultScheduler unless another scheduler is given.
 */
package proxy.fetch

import fetcher.ConfigEntity
import fetcher.ConnectionsPool
import fetcher.DownloadResult
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class FetchScheduler(
    private val connectionsPool: ConnectionsPool,
    private val defaultScheduler: Scheduler = Schedulers.io()
) {
    fun fetch(entity: ConfigEntity): Flowable<DownloadResult> {
        return connectionsPool.obtain(entity, defaultScheduler).fetch()
    }
}
