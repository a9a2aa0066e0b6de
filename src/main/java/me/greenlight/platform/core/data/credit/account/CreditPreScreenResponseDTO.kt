/*
 * Nullable wire form; a missing prescreen becomes INVALID status and a missing canApply becomes
 * false.
 */
package me.greenlight.platform.core.data.credit.account

data class CreditPreScreenResponseDTO(
    val prescreen: CreditPreScreenDTO?,
    val canApply: Boolean?
)
