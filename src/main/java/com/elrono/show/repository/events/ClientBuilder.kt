/*
 * Fluent builder contract: each with method returns the builder so calls can be chained, and build
 * turns the collected settings into an EventTracker.
 */
package com.elrono.show.repository.events

abstract class ClientBuilder {
    abstract fun withFirebase(): ClientBuilder
    abstract fun withFlurry(flurryIdentifier: String): ClientBuilder
    abstract fun withSendPurchase(sendPurchase: Boolean): ClientBuilder
    abstract fun withAppsFlyer(appsFlyerIdentifier: String): ClientBuilder
    abstract fun withAmplitude(amplitudeIdentifier: String, userId: String?): ClientBuilder
    /**
     * Sets whether the built tracker discards every event instead of logging it.
     */
    abstract fun withRejecting(willRejecting: Boolean): ClientBuilder
    abstract fun build(): EventTracker
}
