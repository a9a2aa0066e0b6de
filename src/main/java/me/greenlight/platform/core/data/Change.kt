/*
 * Pairs a UnitNanoValue amount with an integer direction value.
 */
package me.greenlight.platform.core.data

data class Change(
    val amount: UnitNanoValue,
    val direction: Int
)
