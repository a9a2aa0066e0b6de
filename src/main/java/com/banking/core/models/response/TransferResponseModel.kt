package com.banking.core.models.response

/**
 * Reply of the transfer calls: the fee preview gives the fee and the id of the action that the
 * transfer then confirms; the transfer gives its confirmation number.
 */
class TransferResponseModel(
    val fee: String? = null,
    val actionId: String? = null,
    val confirmationNumber: String? = null
)
