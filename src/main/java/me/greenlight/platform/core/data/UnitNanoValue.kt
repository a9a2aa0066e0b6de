/*
 * Pairs units and nanos; each defaults to Int.MIN_VALUE when not supplied.
 */
package me.greenlight.platform.core.data

data class UnitNanoValue(
    val units: Int = Int.MIN_VALUE,
    val nanos: Int = Int.MIN_VALUE
)
