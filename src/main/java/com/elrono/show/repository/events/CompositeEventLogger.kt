/*
 * Fans each event out to a fixed set of clients. start records the application weakly and
 * initializes every client in list order, and logEvent hands the event to each client in that same
 * order unless rejecting is on.
 */
package com.elrono.show.repository.events

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference

class CompositeEventLogger(private val context: Context, private val willRejecting: Boolean, vararg _client: BaseEventClient) : AbstractEventLogger(), ApplicationInitializer {

    /**
     * Holds the vararg clients in their given order, which sets the order of initialization and
     * logging.
     */
    private val clients = mutableListOf<BaseEventClient>().also {
        it.addAll(_client)
    }
    var applicationRef: WeakReference<Application> = WeakReference(null)
        private set

    /**
     * The weak reference lets the application be collected even while this logger lives.
     */
    override fun start(app: Application) {
        applicationRef = WeakReference(app)
        clients.forEach { eventClient ->
            eventClient.initialize(app)
        }
    }

    override fun logEvent(event: EventSource) {
        // When rejecting, no client sees the event at all.
        if (willRejecting) {
            return
        }
        clients.forEach { client ->
            try {
                client.logEvent(event)
            } catch (e: Exception) {
                // a failing client must not keep the others from logging
            }

        }
    }
}
