package com.banking.core.models.response

/**
 * Reply of a verified one-time code or client-credentials call: the consumer key and secret of
 * the signed-in user.
 */
class VerifyOTPResponseModel(
    val consumerKey: String? = null,
    val consumerSecret: String? = null
)
