/*
 * Symbol, icon and name of a credit rewards instrument, all required.
 */
package me.greenlight.platform.core.data.invest

data class CreditRewardsStatusInstrument(
    val symbol: String,
    val icon: String,
    val name: String
)
