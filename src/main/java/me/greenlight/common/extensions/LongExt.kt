package me.greenlight.common.extensions

import java.text.NumberFormat
import me.greenlight.common.utils.GLLog
import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Treats the value as epoch seconds in UTC. Values out of range are logged and return null.
 */
fun Long.convertToLocalDateTime(): LocalDateTime? {
    return try {
        LocalDateTime.ofEpochSecond(this, 0, ZoneOffset.UTC)
    } catch (e: DateTimeException) {
        GLLog.e("Long.convertToLocalDate()", e.stackTraceToString())
        null
    }
}

/**
 * Groups digits by the default locale's rules, e.g. 1234567 becomes '1,234,567' under a US locale.
 */
fun Long.format(): String = NumberFormat.getInstance().format(this)

val Long.Companion.TEN
    get() = 10L

val Long.Companion.FIVE
    get() = 5L
