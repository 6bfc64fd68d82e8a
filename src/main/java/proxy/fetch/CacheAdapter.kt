package proxy.fetch

import app.storage.FileStorage
import fetcher.ConfigEntity
import fetcher.MediaCache2
import java.io.File

/**
 * Adapts FileStorage to MediaCache2.
 */
class CacheAdapter(private val _cacheManager: FileStorage) : MediaCache2(){
    override fun deleteEntity( xiEntity: ConfigEntity) {
        _cacheManager.delete(xiEntity)
    }

    override fun getFile(xiEntity: ConfigEntity): File {
        return _cacheManager.getFile(xiEntity)
    }

    /**
     * Returns available space, not used space; BatchDownloader compares download sizes against
     * this value.
     */
    override fun getCacheSize(): Long {
        return _cacheManager.getAvailableSpace()
    }

    override fun isCached(xiEntity: ConfigEntity): Boolean {
        return _cacheManager.isValid(xiEntity)
    }

}
