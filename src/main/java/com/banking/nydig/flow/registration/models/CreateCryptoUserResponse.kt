package com.banking.nydig.flow.registration.models

/** The answer to creating the crypto user, with the texts of the dialog that tells it. */
sealed class CreateCryptoUserResponse {
    object NotInitialized : CreateCryptoUserResponse()

    object ServerError : CreateCryptoUserResponse()

    data class CryptoUserCreated(val title: String, val subtext: String, val buttonText: String) : CreateCryptoUserResponse()

    data class CryptoUserNotCreated(val title: String, val subtext: String, val buttonText: String) : CreateCryptoUserResponse()
}
