package me.greenlight.movemoney.v3.transfer.selectaccount

/**
 * Which side of the transfer an account is picked for: the account money comes from or the one
 * it goes to.
 */
enum class AccountRole {
    Source,
    Destination,
}
