/*
 * Contract for objects that supply an EventPrototype to loggers.
 */
package com.elrono.show.repository.events

interface EventSource {
    val prototype: EventPrototype
}
