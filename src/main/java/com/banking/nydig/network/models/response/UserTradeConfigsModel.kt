package com.banking.nydig.network.models.response

/** The user's trade settings: the checking accounts a trade can draw from or pay into. */
data class UserTradeConfigsModel(
    val checkingAccounts: List<CheckingAccountsModel>?,
)
