/*
 * Holds a mutable value of type T, starting as defaultValue.
 */
package watcher

import android.content.SharedPreferences

open class PrefValue<T>(
    private val sharedPreferences: SharedPreferences,
    private val observeKey: String,
    private val defaultValue: T
) {
    var value: T = defaultValue
}
