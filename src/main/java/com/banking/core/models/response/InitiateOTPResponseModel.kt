package com.banking.core.models.response

/**
 * Reply of the one-time-code INITIATE call: the id of the contact the code was sent to.
 */
class InitiateOTPResponseModel(
    val id: String? = null
)
