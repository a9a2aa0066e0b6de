/*
 * Sink for Log records; what happens to each record is up to the implementation.
 */
package me.greenlight.platform.foundation.log

interface Logger {
    fun log(log: Log)
}
