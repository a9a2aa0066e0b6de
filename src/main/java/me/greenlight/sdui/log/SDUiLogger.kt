package me.greenlight.sdui.log

/**
 * Interface for logging
 */
public interface SDUiLogger {
    /**
     * Logs debug
     *
     * @param message The log message
     * @param tag The log tag
     */
    public fun d(message: String, tag: String? = null)

    /**
     * Logs error
     *
     * @param message The log message
     * @param tag The log tag
     */
    public fun e(message: String, tag: String? = null)

    /**
     * Logs info
     *
     * @param message The log message
     * @param tag The log tag
     */
    public fun i(message: String, tag: String? = null)

    /**
     * Logs warning
     *
     * @param message The log message
     * @param tag The log tag
     */
    public fun w(message: String, tag: String? = null)

    /**
     * Logs a [Breadcrumb]
     *
     * @param breadcrumb The breadcrumb to log
     * @param tag The log tag
     */
    public fun breadcrumb(breadcrumb: Breadcrumb, tag: String? = null)

    /**
     * Logs messages
     *
     * @param level The [Level] to log the message at
     * @param message The log message
     * @param tag The log tag
     */
    public fun log(level: Level, message: String, tag: String? = null)

    /**
     * This empty companion lets extension functions and factories be declared as
     * SDUiLogger.name(), without any instance.
     */
    public companion object Companion
}
