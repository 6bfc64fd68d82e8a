package com.elrono.show.repository.events

import android.app.Application

class FlurryClient constructor(private val flurryIdentifier: String) :
    BaseEventClient(ClientType.FLURRY.identifier) {

    /**
     * Setup happens here, not at construction.
     */
    override fun initialize(app: Application) {
        j4.b.a().b(true).a(app.applicationContext, flurryIdentifier)

    }

    override fun logEvent(event: EventSource) {
        val eventPrototype = event.prototype
        // All events are sent, with properties unchanged.
        j4.b.c(eventPrototype.eventName, eventPrototype.properties)

    }
}
