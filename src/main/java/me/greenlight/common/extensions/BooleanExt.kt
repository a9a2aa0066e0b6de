/*
 * Null-tolerant Boolean checks where null counts as neither true nor false.
 */
package me.greenlight.common.extensions

fun Boolean?.isFalse(): Boolean {
    return this == false
}

fun Boolean?.isTrue(): Boolean {
    return this ?: false
}

fun <T> Boolean?.isTrueThenValueElseNull(value: T?): T? {
    return value.takeIf { this == true }
}
