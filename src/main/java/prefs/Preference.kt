/*
 * A typed preference stored directly in SharedPreferences and built on the observer base, so it
 * can also be collected as a flow. Reads go to storage each time, while writes update cachedValue
 * and persist asynchronously.
 */
package prefs

import android.content.SharedPreferences

open class Preference<T>(
        private val sharedPreferences: SharedPreferences,
        private val observeKey: String,
        private val defaultValue: T
) : PreferenceObserver<T>(sharedPreferences, observeKey, defaultValue) {

    init {
        @Suppress("UNCHECKED_CAST")
        cachedValue = sharedPreferences.all[observeKey] as? T ?: defaultValue
    }

    var value: T
        get() {
            @Suppress("UNCHECKED_CAST")
            return sharedPreferences.all[observeKey] as? T ?: defaultValue
        }

        set(newValue) {
        cachedValue = newValue
        sharedPreferences.edit().also {
            // Values of any other type are not saved; only cachedValue changes.
            when (newValue) {
                is Int -> it.putInt(observeKey, newValue)
                is Long -> it.putLong(observeKey, newValue)
                is String -> it.putString(observeKey, newValue)
                is Boolean -> it.putBoolean(observeKey, newValue)
                is Float -> it.putFloat(observeKey, newValue)
            }
        }.apply()
    }
}
