package app.publish.adapter

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import nh.e1_2
import org.reactivestreams.Publisher
import java.util.ServiceLoader

public object FlowSupport {
    // Providers registered on the classpath through ServiceLoader
    private val services = ServiceLoader.load(
        FlowServiceProvider::class.java,
        FlowServiceProvider::class.java.classLoader
    ).iterator().asSequence().toList().toTypedArray()

    /**
     * The caller's context is added last, so its elements replace any elements with the same key
     * in the base context.
     */
    @JvmStatic
    @JvmName("toPublisher")
    public fun <T : Any> Flow<T>.toPublisher(context: CoroutineContext): Publisher<T> =
        FlowPublisherAdapter(this, e1_2.d().plus(context))
}
