package me.greenlight.partner.data.utils

/**
 * Clock used by the caches' expiration checks.
 */
open class TimeUtils {
    open fun currentTimeInMillis(): Long = System.currentTimeMillis()
}
