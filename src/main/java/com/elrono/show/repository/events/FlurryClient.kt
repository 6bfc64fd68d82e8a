/*
 * Starts the Flurry agent in initialize and passes every event to it, important or not, with its
 * name and properties unchanged.
 */
package com.elrono.show.repository.events

import android.app.Application
import com.flurry.android.FlurryAgent

class FlurryClient constructor(private val flurryIdentifier: String) :
    BaseEventClient(ClientType.FLURRY.identifier) {

    override fun initialize(app: Application) {
        // Agent logging is enabled, and the application context is passed.
        FlurryAgent.Builder().withLogEnabled(true).build(app.applicationContext, flurryIdentifier)

    }

    override fun logEvent(event: EventSource) {
        val eventPrototype = event.prototype
        FlurryAgent.logEvent(eventPrototype.eventName, eventPrototype.properties)

    }
}
