/*
 * Base type for loggers, adding nothing to the EventLogger contract.
 */
package com.elrono.show.repository.events

abstract class AbstractEventLogger : EventLogger
