package com.banking.bankinglibrary.model.datacontainer.tinaccounts

/** An action the user may take on the account of a TIN account (its product user GUID). */
data class TINAccountEntitlement(
    val accountId: String,
    val actionId: String,
    val description: String,
    val productUserGuid: String,
)
