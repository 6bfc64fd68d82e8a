/*
 * Collects clients in call order and builds a CompositeEventTracker from them. Each with call adds
 * a new client, so calling one twice registers two; findClient then returns the first. Rejecting
 * starts false, and the last withRejecting call wins.
 */
package com.elrono.show.repository.events

import android.content.Context

class DefaultClientBuilder constructor(val context: Context) : ClientBuilder() {
    private val clients: MutableList<BaseEventClient> = mutableListOf()
    private var rejecting: Boolean = false
    private var appsFlyerOption: Boolean = false

    override fun withFirebase(): ClientBuilder {
        clients.add(FirebaseClient(context))
        return this
    }

    override fun withFlurry(flurryIdentifier: String): ClientBuilder {
        clients.add(FlurryClient(flurryIdentifier))
        return this
    }

    override fun withSendPurchase(sendPurchase: Boolean): ClientBuilder {
        clients.add(FacebookClient(context, sendPurchase))
        return this
    }

    /**
     * Only stores the flag; it takes effect when build passes it to the tracker.
     */
    override fun withRejecting(willRejecting: Boolean): ClientBuilder {
        this.rejecting = willRejecting
        return this
    }

    /**
     * The third argument is the current appsFlyerOption value, read at this call.
     */
    override fun withAppsFlyer(appsFlyerIdentifier: String): ClientBuilder {
        clients.add(AppsFlyerClient(context, appsFlyerIdentifier, appsFlyerOption))
        return this
    }

    override fun withAmplitude(amplitudeIdentifier: String, userId: String?): ClientBuilder {
        clients.add(AmplitudeClient(amplitudeIdentifier, userId))
        return this
    }

    /**
     * The list is copied into a new array, so clients added after build do not reach this tracker.
     */
    override fun build(): EventTracker {
        return CompositeEventTracker(context, rejecting, *clients.toTypedArray())
    }
}
