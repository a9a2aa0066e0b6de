/*
 * ifNull runs its lambda only for null; orNullIf turns matching values into null.
 */
package me.greenlight.common.extensions

inline infix fun <T> T?.ifNull(other: () -> T): T = this ?: other()

inline infix fun <T> T.orNullIf(predicate: (T) -> Boolean): T? = if(predicate(this)) null else this
