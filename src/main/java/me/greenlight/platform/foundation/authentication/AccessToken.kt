/*
 * Sealed access-token type whose only variant, Bearer, carries value and expiry.
 */
package me.greenlight.platform.foundation.authentication

sealed interface AccessToken {
    val value: String
    val expiresIn: Int

    data class Bearer(
        override val value: String,
        override val expiresIn: Int
    ) : AccessToken
}
