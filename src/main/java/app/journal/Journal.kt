/*
 * Contract for recording, querying and removing per-file size and completion entries.
 */
package app.journal

interface Journal {
    fun isCompleted(fileName: String): Boolean
    fun getFileSize(fileName: String): Long?
    fun remove(fileName: String)
    fun put(fileName: String, fileSize: Long, completed: Boolean)
}
