package com.elrono.show.repository.events

import android.app.Application
import android.os.Bundle

/**
 * One analytics backend; identifier is its ClientType key, used by findClient.
 */
abstract class BaseEventClient(val identifier: String) {
    abstract fun initialize(app: Application)
    abstract fun logEvent(event: EventSource)

    protected fun toBundle(properties: Map<String, String>): Bundle =
        Bundle().apply { properties.forEach { (key, value) -> putString(key, value) } }
}
