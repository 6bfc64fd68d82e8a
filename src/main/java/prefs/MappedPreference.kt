/*
 * A preference that exposes a value of type T but stores it as type R, converting with two
 * mappers. The base observer holds the stored form in cachedValue. Reads map it back through
 * mapperInverse, and writes map forward, refresh the cache and persist asynchronously.
 */
package prefs

import android.content.SharedPreferences

open class MappedPreference<T, R>(
        private val sharedPreferences: SharedPreferences,
        private val observeKey: String,
        private val mapper: Mapper<T, R>,
        private val mapperInverse: Mapper<R, T>,
        private val defaultValue: T
) : PreferenceObserver<R>(sharedPreferences, observeKey, mapper.apply(defaultValue)) {

    /**
     * Starts from the stored value, or from the mapped default when the key is absent.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        cachedValue = sharedPreferences.all[observeKey] as? R ?: mapper.apply(defaultValue)
    }

    var value: T
        get() = mapperInverse.apply(cachedValue)
        set(newValue) {
        cachedValue = mapper.apply(newValue)
        mapper.apply(newValue).also { saveValue ->
            sharedPreferences.edit().also {
                // Only these five stored types are written; any other R leaves the editor empty,
                // so only the cache changes.
                when (saveValue) {
                    is Int -> it.putInt(observeKey, saveValue)
                    is Long -> it.putLong(observeKey, saveValue)
                    is String -> it.putString(observeKey, saveValue)
                    is Boolean -> it.putBoolean(observeKey, saveValue)
                    is Float -> it.putFloat(observeKey, saveValue)
                }
            }.apply()
        }
    }
}
