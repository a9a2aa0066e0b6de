package com.banking.core.models.request

/**
 * Body of the transfer calls (fee preview and transfer): the accounts, by id, and the amount
 * ("250.00").
 */
class TransferMoneyRequestBody(
    val fromAccountId: String,
    val toAccountId: String,
    val amount: String
)
