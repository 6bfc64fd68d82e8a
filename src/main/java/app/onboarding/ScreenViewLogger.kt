/*
 * Wraps an event logger, passing its methods through, and adds a call that logs each onboarding
 * screen's view event at most once.
 */
package app.onboarding

import app.analytics.TrackedEvent
import com.elrono.show.repository.events.AbstractEventLogger
import com.elrono.show.repository.events.EventLogger

class ScreenViewLogger(private val eventFacade: AbstractEventLogger) : EventLogger by eventFacade {
    /**
     * Holds the names already logged by this instance only.
     */
    private val loggedScreens = mutableListOf<String>()

    fun logScreenOnce(screen: OnboardingScreen) {
        if (screen.name in loggedScreens) return
        val screenName = screen.name

        loggedScreens += screenName
        eventFacade.logEvent(TrackedEvent.IntroEvent.Required(screenName))
    }
}
