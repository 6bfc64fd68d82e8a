/*
 * Wraps a FileStorage as a CachedFiles by forwarding each override to one storage call with the
 * same argument. isCached is answered by the storage's isValid.
 */
package proxy.fetch

import app.storage.FileStorage
import fetcher.ConfigEntity
import fetcher.CachedFiles
import java.io.File

/**
 * Adapts FileStorage to CachedFiles.
 */
class CacheAdapter(private val _cacheManager: FileStorage) : CachedFiles(){
    override fun deleteEntity( entity: ConfigEntity) {
        _cacheManager.delete(entity)
    }

    override fun getFile(entity: ConfigEntity): File {
        return _cacheManager.getFile(entity)
    }

    /**
     * BatchDownloader compares download sizes against this value.
     */
    override fun getAvailableSpace(): Long {
        return _cacheManager.getAvailableSpace()
    }

    override fun isCached(entity: ConfigEntity): Boolean {
        return _cacheManager.isValid(entity)
    }

}
