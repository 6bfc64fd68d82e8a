/*
 * Adapts a coroutine Flow to a Reactive Streams Publisher: each subscribe hands the subscriber a
 * FlowSubscription that collects the flow in the stored context.
 */
package app.publish.adapter

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.FlowSubscription
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

@OptIn(InternalCoroutinesApi::class)
internal class FlowPublisherAdapter<T : Any>(flow: Flow<T>, private val context: CoroutineContext) :
    Publisher<T> {

    private val flow: Flow<T> = flow

    /**
     * Each call creates a separate subscription, so every subscriber collects the flow on its own.
     */
    override fun subscribe(subscriber: Subscriber<in T>) {
        subscriber.onSubscribe(FlowSubscription(flow, subscriber, context))
    }
}
