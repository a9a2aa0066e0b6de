package com.banking.bankinglibrary.model.datacontainer.common

/**
 * The error body of the gateway's JSON replies: the backend's code and message.
 */
data class APXError(
    val code: String? = null,
    val message: String? = null
)
