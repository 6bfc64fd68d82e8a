/*
 * Exposes toPublisher, which wraps a Flow in FlowPublisherAdapter to obtain a Reactive Streams
 * Publisher. When the object initializes, it also loads the ContextInjector providers found
 * through ServiceLoader into an array.
 */
package app.publish.adapter

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.ContextInjector
import org.reactivestreams.Publisher
import java.util.ServiceLoader

@OptIn(InternalCoroutinesApi::class)
public object FlowSupport {
    // Providers registered on the classpath through ServiceLoader
    private val services = ServiceLoader.load(
        ContextInjector::class.java,
        ContextInjector::class.java.classLoader
    ).iterator().asSequence().toList().toTypedArray()

    /**
     * Unconfined comes first, so any dispatcher in context replaces it; with none, collection runs
     * in the caller's thread until its first suspension.
     */
    @JvmStatic
    @JvmName("toPublisher")
    public fun <T : Any> Flow<T>.toPublisher(context: CoroutineContext): Publisher<T> =
        FlowPublisherAdapter(this, Dispatchers.Unconfined.plus(context))
}
