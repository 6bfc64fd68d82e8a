package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import proxy.fetch.ConnectionLimits
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A scheduler with as many threads as the network allows connections; idle threads end.
 */
class SchedulersFactory(private val limits: ConnectionLimits) {
    fun createScheduler(): Scheduler {
        val threads = limits.getConnectionLimit()
        return Schedulers.from(ThreadPoolExecutor(threads, threads, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
            .apply { allowCoreThreadTimeOut(true) })
    }
}
