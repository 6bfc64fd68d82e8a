/*
 * Keeps a typed value in memory and mirrors it to one SharedPreferences key. It loads the stored
 * value at construction and writes each saved value through to storage.
 */
package app.paywall

import android.content.SharedPreferences

open class PersistedPreference<T>(
    private val sharedPreferences: SharedPreferences,
    private val observeKey: String,
    private val defaultValue: T,
) : PreferenceHolder<T>(sharedPreferences, observeKey, defaultValue) {

    init {
        @Suppress("UNCHECKED_CAST")
        this.value = sharedPreferences.all[observeKey] as? T ?: defaultValue
    }

    fun save(newValue: T) {
        value = newValue
        val prefEditor = sharedPreferences.edit()
        // Any type other than these five updates only the in-memory value and writes nothing to
        // storage.
        when (newValue) {
            is Int -> prefEditor.putInt(observeKey, newValue)
            is Long -> prefEditor.putLong(observeKey, newValue)
            is String -> prefEditor.putString(observeKey, newValue)
            is Boolean -> prefEditor.putBoolean(observeKey, newValue)
            is Float -> prefEditor.putFloat(observeKey, newValue)
        }
        prefEditor.apply()
    }

    /**
     * Reads storage again instead of returning the cached value.
     */
    fun load(): T {
        @Suppress("UNCHECKED_CAST")
        return sharedPreferences.all[observeKey] as? T ?: defaultValue
    }
}
