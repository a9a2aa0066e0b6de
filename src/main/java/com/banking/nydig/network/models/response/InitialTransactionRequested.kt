package com.banking.nydig.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A trade the user asked for on the buy or sell screen, handed to the confirmation screen: the
 * amount, the checking account (its label and id) and its available balance, and the side.
 */
@Parcelize
data class InitialTransactionRequested(
    val amount: Double,
    val destinationAccount: String,
    val sourceAccountId: String,
    val availableBalance: Double,
    val tradeSide: CryptoTransactionSide,
) : Parcelable
