/*
 * Supplies a journal for a directory name; null is allowed.
 */
package app.journal

interface JournalFactory{
    fun create(dir: String?): Journal
}
