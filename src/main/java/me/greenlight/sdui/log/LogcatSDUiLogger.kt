package me.greenlight.sdui.log

import android.util.Log

/**
 * Default implementation of [SDUiLogger]
 * which sends warning logs to [android.util.Log].
 */
public class LogcatSDUiLogger(private val defaultTag: String) : SDUiLogger {
    override fun breadcrumb(breadcrumb: Breadcrumb, tag: String?) {
        // The caller's tag is forwarded, and log falls back to defaultTag when it is null.
        log(breadcrumb.level, breadcrumb.toString(), tag)
    }

    override fun d(message: String, tag: String?) {
        log(Level.DEBUG, message, tag)
    }

    override fun e(message: String, tag: String?) {
        log(Level.ERROR, message, tag)
    }

    override fun i(message: String, tag: String?) {
        log(Level.INFO, message, tag)
    }

    override fun log(level: Level, message: String, tag: String?) {
        // Only WARNING reaches Logcat, and every other level is dropped, so d, e and i produce no
        // output.
        when (level) {
            Level.WARNING -> Log.w(tag ?: defaultTag, message)
            else -> {}
        }
    }

    override fun w(message: String, tag: String?) {
        log(Level.WARNING, message, tag)
    }
}
