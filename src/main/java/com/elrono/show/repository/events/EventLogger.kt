/*
 * Contract for anything that accepts events to record.
 */
package com.elrono.show.repository.events

interface EventLogger {
    fun logEvent(event: EventSource)
}
