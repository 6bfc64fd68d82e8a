package com.elrono.show.repository.events

import android.app.Application
import org.json.JSONObject

class AmplitudeClient(private val ampliduteIdentifier: String, private val userId: String?)  :
    BaseEventClient(ClientType.AMPLITUDE.identifier) {
    /**
     * A non-null userId selects the call that also receives that id.
     */
    override fun initialize(app: Application) {
        if (userId != null) {
            u.a.a().v(app.applicationContext, ampliduteIdentifier, userId).o(app)
        } else {
            u.a.a().u(app.applicationContext, ampliduteIdentifier).o(app)
        }
    }

    override fun logEvent(event: EventSource) {
        val eventPrototype = event.prototype
        // Only events marked important reach this client; the rest are dropped silently.
        if (eventPrototype.isImportant) {
            u.a.a().D(eventPrototype.eventName, JSONObject(eventPrototype.properties))
        }
    }
}
