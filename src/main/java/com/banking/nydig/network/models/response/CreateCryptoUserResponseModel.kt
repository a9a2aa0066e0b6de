package com.banking.nydig.network.models.response

/** The created crypto user (none when it was not created) and the texts of the dialog that tells it. */
data class CreateCryptoUserResponseModel(
    val cryptoUser: CryptoUserResponseModel? = null,
    val title: String? = null,
    val subtext: String? = null,
    val buttonText: String? = null,
)
