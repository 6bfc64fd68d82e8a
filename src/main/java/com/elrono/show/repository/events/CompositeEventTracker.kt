/*
 * Tracker that owns a CompositeEventLogger and exposes the AppsFlyer token by looking up that
 * client by identifier. The logger receives the same client objects as this tracker's own list,
 * but the two lists are separate.
 */
package com.elrono.show.repository.events

import android.app.Application
import android.content.Context

class CompositeEventTracker constructor(private val context: Context, private val willRejecting: Boolean, vararg _clients: BaseEventClient) :
    EventTracker {
    override fun initialize(app: Application) {
        logger.start(app)
    }

    val clients = mutableListOf<BaseEventClient>().also {
        it.addAll(_clients)
    }

    /**
     * Returns the first client whose identifier matches, or null when none does.
     */
    fun <T : BaseEventClient> findClient(identifier: String): T? {
        return clients.find { it.identifier == identifier } as? T
    }

    override fun getToken(): String? {
        return findClient<AppsFlyerClient>(ClientType.APPSFLYER.identifier)?.token
    }

    override fun updateToken(newToken: String) {
        // Does nothing when no AppsFlyer client was registered.
        return findClient<AppsFlyerClient>(ClientType.APPSFLYER.identifier)?.updateToken(newToken) ?: Unit
    }

    /**
     * Built from the constructor clients, so adding to clients later does not reach the logger.
     */
    override val logger: CompositeEventLogger =
        CompositeEventLogger(context, willRejecting, *_clients)
}
