/*
 * Pairs an account with its parent wallet's financial instrument id, and is not serializable.
 */
package me.greenlight.movemoney.v2.data

data class WalletFundingAccount(val parentWalletFinancialInstrumentId: String, val account: AccountDTO)
