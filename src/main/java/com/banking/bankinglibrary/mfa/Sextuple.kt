/*
 * An immutable, serializable holder for six positional values, printed as a parenthesized,
 * comma-separated list.
 */
package com.banking.bankinglibrary.mfa

import java.io.Serializable

data class Sextuple<out A, out B, out C, out D, out E, out F>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F
) : Serializable {
    override fun toString(): String = "($first, $second, $third, $fourth, $fifth, $sixth)"
}
