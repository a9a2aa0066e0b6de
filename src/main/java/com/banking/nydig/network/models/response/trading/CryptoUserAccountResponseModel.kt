package com.banking.nydig.network.models.response.trading

/** A crypto holding: how much the user holds and what it is worth in dollars. */
data class CryptoUserAccountResponseModel(
    val id: String? = null,
    val quantity: Double = 0.0,
    val balance: Double = 0.0,
)
