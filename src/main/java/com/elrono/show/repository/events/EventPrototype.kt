/*
 * Describes one event by name, string properties and an importance flag. Equality compares all
 * three, and hashCode combines the same three, so equal prototypes hash alike.
 */
package com.elrono.show.repository.events

class EventPrototype(val eventName: String, val properties: Map<String, String>, val isImportant: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventPrototype) return false
        if (eventName != other.eventName) return false
        if (properties != other.properties) return false
        if (isImportant != other.isImportant) return false
        return true
    }

    /**
     * Example: name "a" (hash 97), empty map (hash 0), important: 31*97+0 = 3007, then 31*3007+1 =
     * 93218; larger values wrap around in Int.
     */
    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + properties.hashCode()
        result = 31 * result + (if (isImportant) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EventPrototype(eventName=$eventName, properties=$properties, isImportant=$isImportant)"
    }
}
