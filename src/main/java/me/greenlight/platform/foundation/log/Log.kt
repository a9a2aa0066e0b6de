/*
 * One log record with a severity Level, tag, message and params whose values may be null.
 */
package me.greenlight.platform.foundation.log

data class Log(
    val level: Level,
    val tag: String,
    val message: String,
    val params: Map<String, Any?>,
) {
    enum class Level {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }
}
