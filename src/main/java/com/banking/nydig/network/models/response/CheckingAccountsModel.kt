package com.banking.nydig.network.models.response

/**
 * A checking account the user can fund a crypto buy from or send sell proceeds to, as listed in the
 * user's trade configs.
 */
data class CheckingAccountsModel(
    val accountId: String,
    val accountName: String,
    val accountNumber: String,
    val availableBalance: Double,
)
