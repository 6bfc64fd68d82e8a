/*
 * Keeps a per-file record of size, completion flag and first-added time, mirrored to a journal
 * file in app storage. The constructor loads that file into an in-memory list. Every query reads
 * only the list, and every put, or a remove that finds its name, rewrites the whole file. All of
 * these take the same lock, so one update finishes before the next starts. Read and write errors
 * are swallowed, leaving the list as it stands.
 */
package app.journal

import android.content.Context
import com.elrono.show.repository.s3.cache.journal.JournalEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileOutputStream
import java.util.Collections

class FileJournalImpl(
    private val context: Context,
    private val dir: String?,
    private val journalName: String = "_caching_journal.cpt.pt"
): Journal{
    private val lock = Any()

    private val adapter: JsonAdapter<JournalEntry> = Moshi
        .Builder()
        .build()
        .adapter(JournalEntry::class.java)

    /**
     * put drops any earlier entry for a name before adding, so it keeps one entry per name.
     */
    private val entries = Collections.synchronizedList<JournalEntry>(mutableListOf())

    init {
        load()
    }

    override fun isCompleted(fileName: String): Boolean {
        return synchronized(lock) { entries.find { it.fileName == fileName } }
            ?.isCompleted
            ?: false
    }

    override fun getFileSize(fileName: String): Long? {
        return synchronized(lock) { entries.find { it.fileName == fileName } }
            ?.fileSize
    }

    override fun remove(fileName: String){
        synchronized(lock) {
            val index = entries.indexOfFirst { it.fileName == fileName }
            if (index != -1) {
                entries.removeAt(index)
                save()
            }
        }
    }

    override fun put(fileName: String, fileSize: Long, completed: Boolean) {
        synchronized(lock){
            val index = entries.indexOfFirst { it.fileName == fileName }
            // A replaced entry keeps its original timeAdded and moves to the end of the list. For
            // example, put("a", 10, false) at time T and then put("a", 20, true) leave one entry
            // with size 20, completed, time T.
            val timeAdded = if (index != -1) {
                val previous = entries[index]
                entries.removeAt(index)
                previous.timeAdded
            } else System.currentTimeMillis()

            entries.add(JournalEntry(fileName, fileSize, completed, timeAdded))
            save()
        }
    }

    /**
     * With no directory the file goes straight into filesDir through openFileOutput. Otherwise it
     * opens under filesDir/dir. Both ways overwrite earlier content.
     */
    private fun openOutputStream(fileName: String): FileOutputStream {
        return if (dir == null){
            context.openFileOutput(fileName, Context.MODE_PRIVATE)
        } else {
            FileOutputStream(getFile(fileName), false)
        }
    }

    private fun getFile(fileName: String): File{
        if (dir == null) {
            return File(context.filesDir, fileName)
        } else{
            val dirFile = File(context.filesDir, dir)
            // Creates filesDir/dir and any missing parents before the path is returned.
            if (dirFile.exists().not() || dirFile.isDirectory.not()){
                dirFile.mkdirs()
            }
            return File(dirFile, fileName)
        }
    }

    private fun load(){
        synchronized(lock) {
            try {
                // Clearing first means a missing file leaves the journal empty.
                entries.clear()

                val file = getFile(journalName)
                file.inputStream().source().buffer().use {
                    val header = it.readUtf8Line()
                    // A file without the expected header line is discarded
                    if (header == "com.elrono.show.repository.s3.cache.journal") {
                        var line = it.readUtf8Line()
                        while (line != null) {
                            // Each line after the header holds one JSON-encoded entry, as written
                            // by save.
                            entries += adapter.fromJson(line)
                            line = it.readUtf8Line()
                        }

                    } else {
                        deleteJournalFile()
                    }
                }
            } catch (e: Exception){}
        }
    }

    private fun save(){
        synchronized(lock) {
            try {
                // Writes the header, then one JSON line per entry, in the format load expects.
                openOutputStream(journalName).sink().buffer().use {
                    it.writeUtf8("com.elrono.show.repository.s3.cache.journal")
                    it.writeUtf8("\n")

                    entries.forEach { entry ->
                        adapter.toJson(it, entry)
                        it.writeUtf8("\n")
                    }
                    it.flush()
                }
            } catch (e: Exception){}
        }
    }

    /**
     * Called by load when the first line is not the expected header.
     */
    private fun deleteJournalFile(){
        getFile(journalName).delete()
    }
}
