package me.greenlight.platform.core.data.credit.account

/**
 * A prescreen as received; toCreditPreScreen reads a missing status as INVALID.
 */
data class CreditPreScreenDTO(
    val status: CreditPreScreenStatus?
)
