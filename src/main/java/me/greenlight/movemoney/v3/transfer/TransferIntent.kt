package me.greenlight.movemoney.v3.transfer

/**
 * Why the transfer screen was opened; value is what the transfer API receives as "intent".
 * Carried by enum name between screens (TransferMoneyFragment, transferIntentEnumNavType).
 */
enum class TransferIntent(val value: String) {
    Add("add"),
}
