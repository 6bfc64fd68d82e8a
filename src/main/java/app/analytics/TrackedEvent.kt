/*
 * Defines a closed set of analytics events, each fixing a display name, an importance flag and a
 * parameter map. Each event is exposed as an EventSource through a prototype assembled from those
 * three values. The nested sealed groups share the same base, so callers can match on intro or
 * program events as a family.
 */
package app.analytics

import com.elrono.show.repository.events.EventPrototype
import com.elrono.show.repository.events.EventSource

sealed class TrackedEvent(
    val name: String,
    val isImportant: Boolean,
) : EventSource {

    /**
     * A new EventPrototype is built on every read, and getParameters is called each time.
     */
    override val prototype: EventPrototype get() {
        return EventPrototype(name, getParameters(), isImportant)
    }

    abstract fun getParameters(): Map<String, String>

    object MainScreen : TrackedEvent("App: main screen", true) {
        override fun getParameters() = emptyMap<String, String>()
    }

    data class ComplexityChanged(private val result: String) :
        TrackedEvent("App: complexity changed", false) {
        override fun getParameters() = mapOf("Result" to result)
    }

    object ShareResultTapped : TrackedEvent("Share result tapped", false) {
        override fun getParameters() = emptyMap<String, String>()
    }

    sealed class IntroEvent(name: String, isImportant: Boolean) :
        TrackedEvent(name, isImportant) {

        /**
         * Reports the screen name under the same "Result" key that ComplexityChanged uses.
         */
        data class Required(private val screenName: String) :
            IntroEvent("Intro: Screen", true) {
            override fun getParameters() = mapOf("Result" to screenName)
        }
    }

    sealed class ProgramEvent(name: String, isImportant: Boolean) :
        TrackedEvent(name, isImportant) {

        object ProgramStarted : ProgramEvent("Program Started", true) {
            override fun getParameters(): Map<String, String> = emptyMap()
        }

        object ProgramCompleted : ProgramEvent("Program Completed", true) {
            override fun getParameters(): Map<String, String> = emptyMap()
        }
    }

    companion object {

    }
}
