/*
 * Forwards debug, info, warn and error messages to one Logger set through initialize. Each level
 * method builds a Log from its level, tag, message and optional params and passes it to sendLog.
 * initialize must run before any logging, or the call fails with IllegalStateException; calling it
 * again replaces the logger.
 */
package me.greenlight.common.utils

import me.greenlight.platform.foundation.log.Log
import me.greenlight.platform.foundation.log.Logger

object GLLog {

    private lateinit var logger: Logger

    /**
     * Turns lateinit access before initialize into IllegalStateException with a clearer message;
     * other exceptions from logger.log propagate.
     */
    private fun sendLog(log: Log) {
        try {
            logger.log(log)
        } catch (e: UninitializedPropertyAccessException) {
            error("GLLog.initialize not called")
        }
    }

    fun initialize(logger: Logger) {
        this.logger = logger
    }

    fun d(
        tag: String,
        message: String,
        params: Map<String, Any?> = emptyMap()
    ) {
        sendLog(
            Log(
                level = Log.Level.DEBUG,
                tag = tag,
                message = message,
                params = params
            )
        )
    }

    fun i(
        tag: String,
        message: String,
        params: Map<String, Any?> = emptyMap()
    ) {
        sendLog(
            Log(
                level = Log.Level.INFO,
                tag = tag,
                message = message,
                params = params
            )
        )
    }

    fun e(
        tag: String,
        message: String,
        params: Map<String, Any?> = emptyMap()
    ) {
        sendLog(
            Log(
                level = Log.Level.ERROR,
                tag = tag,
                message = message,
                params = params
            )
        )
    }

    fun w(
        tag: String,
        message: String,
        params: Map<String, Any?> = emptyMap()
    ) {
        sendLog(
            Log(
                level = Log.Level.WARN,
                tag = tag,
                message = message,
                params = params
            )
        )
    }
}
