package com.banking.nydig.network.models.response

/**
 * A checking account the user can fund a crypto buy from or send sell proceeds to, as listed in the
 * user's trade configs. Serializable, so the account selector sheet keeps its accounts when it is
 * recreated.
 */
data class CheckingAccountsModel(
    val accountId: String,
    val accountName: String,
    val accountNumber: String,
    val availableBalance: Double,
) : java.io.Serializable
