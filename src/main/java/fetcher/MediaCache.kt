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
    abstract val cache: CachedFiles

    companion object {
        /**
         * The host that the content database's relative media urls resolve against: the
         * backend's (server.url); the backend's music list gives absolute ones.
         */
        val mediaHost: String get() = System.getProperty("server.url", "https://api.backend-service.example/")

        /** The app keeps the one instance in its component (DependencyModule). */
        fun getInstance(context: Context): MediaCache = DownloaderFactory(context,
            UrlFetcherFactory(mediaHost).createFetcher()).createRepository()
    }
}

/**
 * The files already stored.
 */
abstract class CachedFiles {
    abstract fun deleteEntity(entity: ConfigEntity)
    abstract fun getFile(entity: ConfigEntity): File
    abstract fun getAvailableSpace(): Long
    abstract fun isCached(entity: ConfigEntity): Boolean
}
