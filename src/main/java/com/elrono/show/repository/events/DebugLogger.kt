/*
 * Writes debug-level lines to the Android log under the tag "EveClient".
 */
package com.elrono.show.repository.events

import android.util.Log

object DebugLogger {
    fun log(text: String) {
        Log.d("EveClient", text)
    }
}
