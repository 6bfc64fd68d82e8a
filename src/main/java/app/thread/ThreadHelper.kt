package app.thread

import java.lang.Thread

object ThreadHelper {
    /**
     * Creates a new Thread with optional configuration and starts it if requested.
     *
     * @param start Whether to start the thread immediately after creation.
     * @param daemon Whether the thread should be a daemon thread.
     * @param contextClassLoader Optional context class loader.
     * @param name Optional thread name.
     * @param priority Priority to set; only applied when positive.
     * @param block The code block to run in the new thread.
     * @return The created Thread instance.
     */
    fun startThread(
        start: Boolean = true,
        daemon: Boolean = false,
        contextClassLoader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit
    ): Thread {
        val thread = object : Thread() {
            override fun run() { block(); }
        }

        // All settings are applied before start(), since setting daemon on a started thread throws
        // IllegalThreadStateException.
        if (daemon) thread.isDaemon = true
        // The default -1 keeps the priority inherited from the creating thread. Values above
        // MAX_PRIORITY (10) throw IllegalArgumentException.
        if (priority > 0) thread.priority = priority
        name?.let { thread.setName(name) }
        contextClassLoader?.let { thread.setContextClassLoader(contextClassLoader) }
        if (start) thread.start()
        return thread
    }
}
