/*
 * Formats and parses dates with fixed US-locale patterns.
 */
package me.greenlight.learn.ui.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatDate(format: String = "MM/dd/yy"): String =
    SimpleDateFormat(format, Locale.US).format(this).toString()

/**
 * Text that fails to parse yields the current time, not an error.
 */
fun String.formatDate(format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Date =
    try {
        SimpleDateFormat(format, Locale.US).parse(this)?: Date()
    } catch (e: Exception) {
        Date()
    }
