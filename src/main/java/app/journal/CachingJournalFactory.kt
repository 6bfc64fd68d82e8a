/*
 * Hands out one shared file-backed journal per directory, null included, building it on first
 * request.
 */
package app.journal

import android.content.Context
import java.util.Collections
import java.util.LinkedList

class CachingJournalFactory(private val context: Context): JournalFactory{
    private inner class JournalSlot(val dir: String?, val journal: Journal)

    private val journals = Collections.synchronizedList(LinkedList<JournalSlot>())

    override fun create(dir: String?): Journal {
        /**
         * Lookup and add share one lock, so racing calls for a directory get one journal.
         */
        return synchronized(journals) {
            journals
                .firstOrNull { it.dir == dir }
                ?.journal
                ?: JournalSlot(dir, FileJournalImpl(context, dir)).also { journals.add(it) }.journal
        }
    }
}
