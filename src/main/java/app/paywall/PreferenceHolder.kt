/*
 * A base holder that keeps only a mutable value, which starts at the default.
 */
package app.paywall

import android.content.SharedPreferences

open class PreferenceHolder<T>(private val sharedPreferences: SharedPreferences, private val observeKey: String, private val defaultValue: T) {
    var value: T = defaultValue
}
