package app.publish.adapter

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

internal class FlowPublisherAdapter<T : Any>(flow: Flow<T>, private val context: CoroutineContext) :
    Publisher<T> {

    private val flow: Flow<T> = flow

    override fun subscribe(subscriber: Subscriber<in T>) {
        // Every subscriber gets its own subscription over the same flow. Reactive Streams requires
        // onSubscribe before any other signal.
        subscriber.onSubscribe(BackendRepository(flow, subscriber, context))
    }
}
