/*
 * Downloads a fixed list of entities together and streams combined progress snapshots as
 * BatchResult values. downloadBatch hands back the in-flight shared stream held in activeBatch if
 * there is one. It returns an immediate finished result once every entity is recorded as
 * completed. Otherwise it merges one pool fetch per entity on a new scheduler and folds each event
 * into a per-entity progress map. Before each snapshot it checks the summed reported sizes against
 * free cache space; when the stream ends, activeBatch is cleared and the scheduler shut down.
 */
package proxy.fetch

import errors.CancelledException
import fetcher.BatchItem
import fetcher.BatchResult
import fetcher.ConfigEntity
import fetcher.ConnectionsPool
import fetcher.DownloadResult
import fetcher.CachedFiles
import fetcher.VideoDownloader
import io.reactivex.rxjava3.core.Flowable
import schedulers.SchedulersFactory
import java.io.File
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class BatchDownloader(private val entities: List<ConfigEntity>,
                      private val connectionsPool: ConnectionsPool,
                      private val schedulersFactory: SchedulersFactory,
                      private val cacheManager: CachedFiles) : VideoDownloader() {

    /**
     * Kept across calls, so a later downloadBatch can answer from it without fetching.
     */
    private val completedEntities = Collections.synchronizedList(mutableListOf<ConfigEntity>())
    private val activeBatch = AtomicReference<Flowable<BatchResult>>()

    override fun downloadBatch(): Flowable<BatchResult> {

        // Callers that arrive during a running batch get the same shared stream, so fetches are
        // not started twice.
        val currentBatch = activeBatch.get()
        if (currentBatch != null)
            return currentBatch

        // This is a count check; the id check when adding keeps duplicates out of the count.
        if (completedEntities.size == entities.size)
            return Flowable.just(BatchResult(completedEntities.map {
                BatchItem(file = cacheManager.getFile(it), identifier = it, progress = 1.0f)
            }
            ))
        val scheduler = schedulersFactory.createScheduler()

        val subscriptions = entities.map { entity ->
            connectionsPool.obtain(entity, null).fetch().map { event ->
                ResultEntry(event, entity)
            }
        }

        // Every entity is seeded with zero progress, so each snapshot lists all entities, even
        // those with no events yet.
        val downloadProgressMap = Collections.synchronizedMap(HashMap<ConfigEntity, DownloadProgress>()).apply {
            (0 until entities.size).map {
                this[entities[it]] = DownloadProgress(0.0f,0L,null)
            }
        }

        // Read once here and re-read after each success, since a finished file takes up cache
        // space.
        var availableSpace = cacheManager.getAvailableSpace()

       val activeDownloaderObserved =  Flowable.merge(subscriptions).subscribeOn(scheduler).flatMap {
            when(val downloadResult = it.result){
                is DownloadResult.DownloadSuccess -> {
                    availableSpace  = cacheManager.getAvailableSpace()
                   if(completedEntities.firstOrNull{value ->  value?.id == it.identifier.id} == null){
                        completedEntities.add(it.identifier)
                   }

                    // fileSize is reset to 0, so a finished file drops out of the size sum; its
                    // bytes show up in the free space re-read above instead.
                    downloadProgressMap[it.identifier] = DownloadProgress(progress = 1f,fileSize = 0L, file = downloadResult.result)
                }
                is DownloadResult.DownloadProgressEvent -> {
                    downloadProgressMap[it.identifier] = DownloadProgress(progress = downloadResult.progress, fileSize = downloadResult.fileSize, file = null)
                }
                else-> {}
            }
            val defaultProgress = DownloadProgress(progress = 0.0f, 0, null)
           val filesSize = entities.map {
                    (downloadProgressMap[it] ?: defaultProgress).fileSize
            }


            // Example: two downloads reporting 300 and 500 bytes with 700 free gives 800 ≥ 700, so
            // the merged stream ends with CancelledException.
            if(filesSize.reduce(Long::plus) >= availableSpace){
                Flowable.error<BatchResult>(CancelledException())
            }else{
                val batch = downloadProgressMap.keys.map {
                    BatchItem(downloadProgressMap[it]?.progress ?: 0.0f, it, downloadProgressMap[it]?.file)
                }
                Flowable.just(BatchResult(batch))
            }
        }.doFinally {
           activeBatch.set(null)
           scheduler.shutdown()
       }.share()

        activeBatch.set(activeDownloaderObserved)

        return activeDownloaderObserved
    }

    internal inner class ResultEntry(val result: DownloadResult, val identifier: ConfigEntity)


    inner class DownloadProgress(val progress: Float, val fileSize: Long, val file: File?)

}
