/*
 * Abstract contract for per-ConfigEntity file storage: the file, an output stream for writing it,
 * journal entries recording length and completion, and free space.
 */
package app.storage

import fetcher.ConfigEntity
import java.io.File
import java.io.FileOutputStream

abstract class FileStorage {

    abstract fun length(entity: ConfigEntity):Long
    abstract fun getFile(entity: ConfigEntity):File
    abstract fun delete(entity: ConfigEntity)
    abstract fun openOutput(entity: ConfigEntity, modeAppend: Boolean): FileOutputStream
    abstract fun updateSize(entity: ConfigEntity, length: Long, completed: Boolean)
    abstract fun getJournalLength(entity: ConfigEntity): Long?
    abstract fun isValid(entity: ConfigEntity): Boolean

    abstract fun getAvailableSpace(): Long
}
