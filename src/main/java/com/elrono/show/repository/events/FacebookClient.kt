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
     * Every event is forwarded, important or not.
     */
    override fun logEvent(event: EventSource) {
        val eventPrototype = event.prototype
        eventLogger.logEvent(eventPrototype.eventName, toBundle(eventPrototype.properties))
    }
}
