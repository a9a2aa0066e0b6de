/*
 * A single named on/off preference, carried in responses and update bodies.
 */
package me.greenlight.platform.core.data.spend

data class SpendPolicyPreference(
    val name: String,
    val value: Boolean
)
