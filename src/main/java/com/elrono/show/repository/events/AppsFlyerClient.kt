/*
 * Routes analytics through the AppsFlyer SDK singleton: initialize starts it with the dev key, and
 * logEvent sends each event's prototype name and properties unchanged.
 */
package com.elrono.show.repository.events

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * The token is the AppsFlyer UID; updateToken hands the push token to AppsFlyer's uninstall
 * tracking.
 */
class AppsFlyerClient(private val context: Context, private val devKey: String, option: Boolean) :
    BaseEventClient(ClientType.APPSFLYER.identifier) {

    /**
     * Read from the SDK on each access rather than stored, and nullable.
     */
    val token: String?
        get() = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

    fun updateToken(newToken: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, newToken)
    }

    override fun initialize(app: Application) {
        // init returns the library instance, so start chains on it; no conversion listener is
        // passed.
        AppsFlyerLib.getInstance().init(devKey, null, app).start(app)
    }

    override fun logEvent(event: EventSource) {
        val eventPrototype = event.prototype
        AppsFlyerLib.getInstance().logEvent(context, eventPrototype.eventName, eventPrototype.properties)
    }
}
