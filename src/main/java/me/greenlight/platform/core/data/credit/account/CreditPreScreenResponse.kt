/*
 * Non-null pre-screen response built by toCreditPreScreenResponse from the DTO.
 */
package me.greenlight.platform.core.data.credit.account

data class CreditPreScreenResponse(
    val prescreen: CreditPreScreen,
    val canApply: Boolean
)
