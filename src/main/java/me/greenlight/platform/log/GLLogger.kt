/*
 * Fans each log entry out to every handler in the set, in the set's iteration order; an empty set
 * drops every entry.
 */
package me.greenlight.platform.log

import me.greenlight.platform.foundation.log.Log
import me.greenlight.platform.foundation.log.Logger

class GLLogger(private val handlers: Set<LogHandler>) : Logger {

    interface LogHandler {
        fun processLog(log: Log)
    }

    override fun log(log: Log) {
        handlers.forEach { it.processLog(log) }
    }
}
