package me.greenlight.sdui.log

import me.greenlight.sdui.SDUi

/**
 * Log breadcrumb from the configured [SDUiLogger]
 *
 * @param level The [Level] to log the breadcrumb at
 * @param message The log message
 * @param tag The log tag
 */
public fun breadcrumb(
    level: Level,
    message: String,
    tag: String? = null,
) {
    // Routes through the logger's log(), not its breadcrumb(), so no Breadcrumb object or
    // timestamp is created here.
    SDUi.config.logger.log(level, message, tag)
}

/**
 * Logs from the configured [SDUiLogger]
 *
 * @param level The [Level] to log the message at
 * @param message The log message
 * @param tag The log tag
 */
public fun log(
    level: Level,
    message: String,
    tag: String? = null,
) {
    // The logger is read from SDUi.config on every call, so replacing the configured logger
    // affects all later calls.
    SDUi.config.logger.log(level, message, tag)
}

/**
 * Logs debug from the configured [SDUiLogger]
 *
 * @param message The log message
 * @param tag The log tag
 */
public fun logd(
    message: String,
    tag: String? = null,
) {
    // A null tag is passed through unchanged, and the logger decides its fallback.
    SDUi.config.logger.d(message, tag)
}

/**
 * Logs error from the configured [SDUiLogger]
 *
 * @param message The log message
 * @param tag The log tag
 */
public fun loge(
    message: String,
    tag: String? = null,
) {
    SDUi.config.logger.e(message, tag)
}

/**
 * Logs info from the configured [SDUiLogger]
 *
 * @param message The log message
 * @param tag The log tag
 */
public fun logi(
    message: String,
    tag: String? = null,
) {
    SDUi.config.logger.i(message, tag)
}

/**
 * Logs warning from the configured [SDUiLogger]
 *
 * @param message The log message
 * @param tag The log tag
 */
public fun logw(
    message: String,
    tag: String? = null,
) {
    SDUi.config.logger.w(message, tag)
}
