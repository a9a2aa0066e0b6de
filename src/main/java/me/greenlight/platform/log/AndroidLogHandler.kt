/*
 * Receives log entries as a GLLogger handler and switches on their level; a WARN entry is written
 * to Android's system log as a warning, and levels other than the four listed fall into the empty
 * else branch.
 */
package me.greenlight.platform.log

import me.greenlight.platform.foundation.log.Log
import android.util.Log as AndroidLog

class AndroidLogHandler : GLLogger.LogHandler {
    override fun processLog(log: Log) {
        when (log.level) {
            Log.Level.DEBUG -> {
                log.tag
                log.message
            }
            Log.Level.INFO -> {
                log.tag
                log.message
            }
            Log.Level.WARN -> AndroidLog.w(log.tag, log.message)
            Log.Level.ERROR -> {
                log.tag
                log.message
            }
            else -> { // this is just to prevent the when statement from needing to be exhaustive
            }
        }
    }
}
