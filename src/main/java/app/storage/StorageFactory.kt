/*
 * Builds a fresh JournalFileStorage from the held context and journal factory on each
 * createStorage call.
 */
package app.storage

import android.content.Context
import app.journal.JournalFactory

class StorageFactory(val context: Context, val journalFactoryInterface: JournalFactory) {
    fun createStorage():FileStorage {
        return JournalFileStorage(context, journalFactoryInterface)
    }
}
