package com.banking.nydig.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A trade the user asked for on the buy or sell screen, handed to the confirmation screen: the
 * amount, the checking account (its label and id) and its available balance, and the side. A
 * sell of the whole holding carries the holding's quantity (accountBalance) instead of an amount.
 */
@Parcelize
data class InitialTransactionRequested(
    val amount: Double,
    val destinationAccount: String,
    val sourceAccountId: String,
    val availableBalance: Double,
    val tradeSide: CryptoTransactionSide,
    val accountBalance: Double = 0.0,
) : Parcelable {
    /** The sell screen's names: the account's label and id, the side as cryptoSide. */
    constructor(
        amount: Double = 0.0,
        accountBalance: Double = 0.0,
        accountLabel: String,
        accountId: String,
        availableBalance: Double,
        cryptoSide: CryptoTransactionSide,
    ) : this(amount, accountLabel, accountId, availableBalance, cryptoSide, accountBalance)
}
