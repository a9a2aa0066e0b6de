package me.greenlight.sdui.log

/**
 * The severity of a log message or breadcrumb.
 */
public enum class Level {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}
