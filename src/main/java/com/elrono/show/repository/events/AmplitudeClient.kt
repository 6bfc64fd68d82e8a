/*
 * Sends events to Amplitude through the shared SDK instance. The SDK must be set up by initialize
 * before logEvent is called, and only events marked important are forwarded.
 */
package com.elrono.show.repository.events

import android.app.Application
import com.amplitude.api.Amplitude
import org.json.JSONObject

class AmplitudeClient(private val amplitudeIdentifier: String, private val userId: String?)  :
    BaseEventClient(ClientType.AMPLITUDE.identifier) {
    /**
     * The user id is passed only when present; either way foreground tracking is turned on for the
     * application.
     */
    override fun initialize(app: Application) {
        if (userId != null) {
            Amplitude.getInstance().initialize(app.applicationContext, amplitudeIdentifier, userId).enableForegroundTracking(app)
        } else {
            Amplitude.getInstance().initialize(app.applicationContext, amplitudeIdentifier).enableForegroundTracking(app)
        }
    }

    override fun logEvent(event: EventSource) {
        val eventPrototype = event.prototype
        // Events with isImportant false are dropped silently; properties are turned into a
        // JSONObject.
        if (eventPrototype.isImportant) {
            Amplitude.getInstance().logEvent(eventPrototype.eventName, JSONObject(eventPrototype.properties))
        }
    }
}
