package app.storage

import fetcher.ConfigEntity
import java.io.File
import java.io.FileOutputStream

/**
 * File access keyed by ConfigEntity. A journal tracks each file's size and validity alongside it.
 */
abstract class FileStorage {

    abstract fun length(xiEntity: ConfigEntity):Long
    abstract fun getFile(xiEntity: ConfigEntity):File
    abstract fun delete(xiEntity: ConfigEntity)
    abstract fun openOutput(xiEntity: ConfigEntity, modeAppend: Boolean): FileOutputStream
    abstract fun updateSize(xiEntity: ConfigEntity, length: Long, createCreated: Boolean)
    abstract fun getJournalLength(xiEntity: ConfigEntity): Long?
    abstract fun isValid(xiEntity: ConfigEntity): Boolean

    abstract fun getAvailableSpace(): Long
}
