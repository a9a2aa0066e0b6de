package me.greenlight.sdui.log

/**
 * Log breadcrumb data class
 */
public data class Breadcrumb(
    /** The creation timestamp of the breadcrumb in milliseconds*/
    val timestamp: Long = System.currentTimeMillis(),
    /** The log level of the breadcrumb */
    val level: Level,
    /** The message associated with the breadcrumb */
    val message: String,
    /** Any additional structured data associated with the breadcrumb */
    val data: Map<String, String> = mapOf(),
)
