package me.greenlight.platform.core.data.credit.transactions

/**
 * One result of GET v1/bff/transaction-history; no field of it is read by the app.
 */
class CreditTransactionHistoryResponseDTO
