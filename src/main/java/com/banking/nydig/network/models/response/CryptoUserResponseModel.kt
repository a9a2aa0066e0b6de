package com.banking.nydig.network.models.response

import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel

/** The crypto user with their holdings. */
data class CryptoUserResponseModel(
    val id: String? = null,
    val accounts: List<CryptoUserAccountResponseModel>? = null,
)
