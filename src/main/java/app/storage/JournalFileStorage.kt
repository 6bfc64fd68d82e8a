/*
 * Stores each ConfigEntity's file in the app's files directory, or in the journalDir subdirectory
 * when set, and keeps a journal for that same directory through JournalFactory recording size and
 * completion. A file counts as valid only when it exists and its journal entry is marked
 * completed. journalDir should be set before use, since every call reads it to pick both the file
 * location and the journal.
 */
package app.storage

import android.content.Context
import android.os.StatFs
import fetcher.ConfigEntity
import app.journal.JournalFactory
import java.io.File
import java.io.FileOutputStream

class JournalFileStorage(
    private val context: Context,
    private val journalFactory: JournalFactory
) :
    FileStorage() {

    // Subdirectory of filesDir; when null, files live directly in filesDir
    var journalDir: String? = null

    /**
     * Lock shared by delete, exists and the filesDir branch of openOutputStream.
     */
    private val mutex = Object()

    override fun delete(entity: ConfigEntity) {
        synchronized(mutex) {
            getFile(entity).delete()
            // The journal entry goes with the file so no stale length or completion remains for
            // that name.
            journalFactory.create(journalDir).remove(entity.fileName())
        }

    }

    override fun getAvailableSpace(): Long {
        val stat = StatFs(context.filesDir.path)
        // Free bytes, e.g. 4096-byte blocks with 1000 available gives 4,096,000.
        return stat.blockSizeLong * stat.availableBlocksLong;
    }

    private fun openOutputStream(
        entity: ConfigEntity,
        modeAppend: Boolean
    ): FileOutputStream {
        // With a subdirectory the stream opens on the fileFor path; otherwise openFileOutput
        // writes in filesDir, where MODE_PRIVATE truncates and MODE_APPEND appends.
        if (journalDir != null) {
            return FileOutputStream(fileFor(entity), modeAppend)
        } else {
            synchronized(mutex) {
                return context.openFileOutput(
                    entity.fileName(),
                    if (modeAppend) Context.MODE_APPEND else Context.MODE_PRIVATE
                )
            }
        }

    }

    fun fileFor(entity: ConfigEntity): File {
        // Copied to a local so the null check smart-casts the mutable property.
        val journalDir = journalDir;
        if (journalDir != null) {
            val dir = File(context.filesDir, journalDir)
            // Creates the subdirectory on demand so opening a stream there has a parent.
            if (!dir.exists() || !dir.isDirectory) {
                dir.mkdirs()
            }
            return File(dir, entity.fileName())
        }
        return File(context.filesDir, entity.fileName())
    }

    fun exists(entity: ConfigEntity): Boolean {
        synchronized(mutex) {
            return getFile(entity).exists()
        }
    }

    override fun updateSize(entity: ConfigEntity, length: Long, completed: Boolean) {
        journalFactory.create(journalDir).put(entity.fileName(), length, completed)
    }

    override fun length(entity: ConfigEntity):Long {
        return getFile(entity).length()
    }

    override fun getFile(entity: ConfigEntity): File {
        return fileFor(entity)
    }

    override fun getJournalLength(entity: ConfigEntity): Long? {
        return journalFactory.create(journalDir).getFileSize(entity.fileName())
    }

    override fun isValid(entity: ConfigEntity): Boolean {
        return exists(entity) && journalFactory.create(journalDir).isCompleted(entity.fileName())
    }

    override fun openOutput(entity: ConfigEntity, modeAppend: Boolean): FileOutputStream {
        return openOutputStream(entity, modeAppend)
    }


}
