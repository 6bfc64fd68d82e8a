package fetcher

import android.content.Context
import io.reactivex.rxjava3.core.Flowable
import proxy.fetch.DownloaderFactory
import proxy.fetch.UrlFetcherFactory
import java.io.File

/**
 * Downloads media files into the app's storage, one shared download per file.
 */
abstract class MediaCache {
    abstract fun getFile(entity: ConfigEntity): Flowable<DownloadResult>
    abstract fun createBatch(entities: List<ConfigEntity>): VideoDownloader
    abstract val cache: MediaCache2

    companion object {
        /**
         * The content database's media urls are relative to the backend's host (server.url), the
         * backend's music list gives absolute ones. The app keeps the one instance in its
         * component (DependencyModule).
         */
        fun getInstance(context: Context): MediaCache = DownloaderFactory(context,
            UrlFetcherFactory(System.getProperty("server.url", "https://api.backend-service.example/")).createFetcher()).createRepository()
    }
}

/**
 * The files already stored.
 */
abstract class MediaCache2 {
    abstract fun deleteEntity(xiEntity: ConfigEntity)
    abstract fun getFile(xiEntity: ConfigEntity): File
    abstract fun getCacheSize(): Long
    abstract fun isCached(xiEntity: ConfigEntity): Boolean
}
