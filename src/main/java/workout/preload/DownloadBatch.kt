/*
 * Binds a session token and an entity list to one downloader created from the media cache at
 * construction. Reading downloadFlow asks that downloader for its batch stream.
 */
package workout.preload

import fetcher.BatchResult
import fetcher.ConfigEntity
import fetcher.MediaCache
import fetcher.VideoDownloader
import io.reactivex.rxjava3.core.Flowable

class DownloadBatch {
    private val downloader: VideoDownloader
    private val token: SessionToken
    private val videoRepository: MediaCache
    private val entities: List<ConfigEntity>
    constructor(token: SessionToken, videoRepository: MediaCache, entities: List<ConfigEntity>) {
        this.token = token
        this.videoRepository = videoRepository
        this.entities = entities
        // The downloader is made once here, so every downloadFlow read reaches the same
        // instance.
        this.downloader = videoRepository.createBatch(entities)
    }

    /**
     * Each read calls downloadBatch again; if the downloader is a BatchDownloader, a read during a
     * running batch gets the same shared stream.
     */
    val downloadFlow: Flowable<BatchResult>
        get() = downloader.downloadBatch()
}
