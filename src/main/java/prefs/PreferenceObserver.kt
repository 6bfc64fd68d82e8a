/*
 * Watches one SharedPreferences key and exposes its value as a flow, with a default when the key
 * is absent. Subclasses share cachedValue, which each new collection refreshes from storage.
 */
package prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

open class PreferenceObserver<T>(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: T
) {

    var cachedValue: T = defaultValue

    fun flow(): Flow<T> = callbackFlow<T> {
        // Reacts only to this key; trySend is used because the listener callback cannot suspend.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
            if (changedKey == key && !isClosedForSend) {
                @Suppress("UNCHECKED_CAST")
                val new = sharedPreferences.all[changedKey] as? T ?: defaultValue
                trySend(new)
            }
        }

        @Suppress("UNCHECKED_CAST")
        cachedValue = preferences.all[key] as? T ?: defaultValue

        // The current value goes out first, so collectors see it before any change.
        if (!isClosedForSend) trySend(cachedValue)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Keeps the producer open until collection ends, then unregisters the listener.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun hasKey() = preferences.contains(key)
}
