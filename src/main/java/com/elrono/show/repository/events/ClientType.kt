/*
 * Names the analytics backends; each identifier is the string clients are registered and looked up
 * by.
 */
package com.elrono.show.repository.events

enum class ClientType constructor(val identifier: String) {
    FACEBOOK("facebook"),
    AMPLITUDE("amplitude"),
    APPSFLYER("appsflyer"),
    FLURRY("flurry"),
    FIREBASE("firebase"),
    MIXPANEL("mixpanel"),
    MYTRACKER("mytracker");
}
