/*
 * Lists the instant-funds kinds, and each one carries a type string equal to its constant name.
 */
package me.greenlight.movemoney.v2.data

import kotlinx.serialization.Serializable

@Serializable
enum class InstantFundsType(val type: String) {
    INSTANT_UPGRADE_ADD_MONEY("INSTANT_UPGRADE_ADD_MONEY"),
    INSTANT_UPGRADE_MOVE_MONEY("INSTANT_UPGRADE_MOVE_MONEY"),
    WALLET_SHORT_ALL("WALLET_SHORT_ALL")
}
