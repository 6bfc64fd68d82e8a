/*
 * Routes the sharing dialog's string lookups to LocaleRepository, its link to AppRepository and
 * its events to the AbstractEventLogger, exposing logging through the EventLogger interface.
 */
package weight.watcher.fitnesslose.executing.sharing

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.elrono.show.repository.events.AbstractEventLogger
import com.elrono.show.repository.events.EventLogger
import com.elrono.show.repository.events.EventSource
import app.locale.LocaleRepository
import app.AppRepository

class SharingFinishedViewModel(
    private val appRepository: AppRepository,
    private val localeRepository: LocaleRepository,
    private val eventFacade: AbstractEventLogger,
) : ViewModel(),
    EventLogger {

    fun getString(@StringRes id: Int): String {
        return localeRepository.getString(id)
    }

    /**
     * A getter rather than a stored value, so each read asks the repository again.
     */
    val caloriesSharingLink: String
        get() = appRepository.getSharingLink()

    override fun logEvent(event: EventSource) {
        eventFacade.logEvent(event)
    }
}
