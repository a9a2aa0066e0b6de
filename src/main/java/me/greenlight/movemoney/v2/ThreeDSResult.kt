/*
 * Reads a result from a Bundle by fixed keys. It gives Success when both the nonce and the auth id
 * strings are present, Failure when only an Exception is found, and null otherwise.
 */
package me.greenlight.movemoney.v2

import android.os.Bundle

sealed class ThreeDSResult {

    companion object {

        fun fromBundle(bundle: Bundle): ThreeDSResult? {
            val nonce = bundle.getString("three_d_secure_result_key_nonce")
            val threeDSAuthId = bundle.getString("three_d_secure_result_key_auth_id")
            // A stored value that is not an Exception becomes null through the safe cast instead
            // of throwing.
            val error = bundle.getSerializable("three_d_secure_result_key_error") as? Exception

            return when {
                // Success wins when an error is also present, and a nonce without an auth id falls
                // through to the error check.
                nonce != null && threeDSAuthId != null -> {
                    Success(
                        nonce = nonce,
                        threeDSAuthId = threeDSAuthId,
                    )
                }
                error != null -> {
                    Failure(
                        error = error,
                    )
                }
                else -> null
            }
        }
    }

    data class Success(
        val nonce: String,
        val threeDSAuthId: String,
    ) : ThreeDSResult()

    data class Failure(
        val error: Exception,
    ) : ThreeDSResult()
}
