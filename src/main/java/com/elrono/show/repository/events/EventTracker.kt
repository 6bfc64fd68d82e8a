/*
 * Tracker contract plus factory helpers for getting a builder and the AppsFlyer device id.
 */
package com.elrono.show.repository.events

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib

interface EventTracker {
    val logger: AbstractEventLogger
    fun initialize(app: Application)
    //NOTE appsflyer token implementation
    fun getToken(): String?
    fun updateToken(newToken: String)

    companion object Helper {

        fun newBuilder(context: Context): ClientBuilder {
            return DefaultClientBuilder(context)
        }

        // The !! throws NullPointerException if the SDK returns null.
        fun getAppsFlyerUid(context: Context): String {
            return AppsFlyerLib.getInstance().getAppsFlyerUID(context)!!
        }

    }
}
