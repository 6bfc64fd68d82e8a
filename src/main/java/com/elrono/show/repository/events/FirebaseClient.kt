/*
 * Forwards every event to Firebase Analytics after rewriting its name into lower case with
 * underscores.
 */
package com.elrono.show.repository.events

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

class FirebaseClient constructor(private val context: Context) :
    BaseEventClient(ClientType.FIREBASE.identifier) {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun initialize(app: Application) {
    }

    override fun logEvent(event: EventSource) {
        val eventPrototype = event.prototype
        // Example: "Show: Open" becomes "show: open", then "show__open" after both replacements,
        // then "show_open".
        val eventName = eventPrototype.eventName.lowercase(Locale.getDefault())
        // The "__" pass runs once over the string, so longer runs only partly collapse: "a:  b"
        // gives "a___b", then "a__b".
        val fixedEventName = eventName.replace(":", "_")
            .replace(" ", "_")
            .replace("__", "_")
        DebugLogger.log("Firebase Event ${fixedEventName}")

        firebaseAnalytics.logEvent(fixedEventName, toBundle(eventPrototype.properties))

    }
}
