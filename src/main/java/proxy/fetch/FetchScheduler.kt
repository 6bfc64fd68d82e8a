package proxy.fetch

import ce.Schedulers
import gd.Flowable
import gd.Scheduler
import v2.ConfigEntity
import v2.ConnectionsPool
import v2.DownloadResult

class FetchScheduler(
    private val xiConnectionsPool: ConnectionsPool,
    private val defaultScheduler: Scheduler = Schedulers.io()
) {
    /**
     * Going through the pool means repeated fetches of one entity reuse its CacheFetch and its
     * in-flight download.
     */
    fun fetch(entity: ConfigEntity): Flowable<DownloadResult> {
        return xiConnectionsPool.obtain(entity, defaultScheduler).fetch()
    }
}
