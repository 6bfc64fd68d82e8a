package com.elrono.show.repository.events

import android.app.Application
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

class FacebookClient(private val context: Context, private val sendPurchase: Boolean) :
    BaseEventClient(ClientType.FACEBOOK.identifier) {
    private val eventLogger: AppEventsLogger

    /**
     * Runs when the builder adds this client, before initialize().
     */
    init {
        FacebookSdk.sdkInitialize(context)
        eventLogger = AppEventsLogger.newLogger(context)
    }

    override fun initialize(app: Application) {
        AppEventsLogger.activateApp(app)
    }

    /**
     * Every event is forwarded, important or not; ":" is left out of the name, as Facebook drops
     * names that hold it.
     */
    override fun logEvent(event: EventSource) {
        val eventPrototype = event.prototype
        eventLogger.logEvent(eventPrototype.eventName.replace(":", ""), toBundle(eventPrototype.properties))
    }
}
