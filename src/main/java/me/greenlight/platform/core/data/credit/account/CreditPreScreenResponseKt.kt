/*
 * Converts nullable pre-screen DTOs to domain objects, defaulting missing data to INVALID status
 * and canApply false.
 */
package me.greenlight.platform.core.data.credit.account

fun CreditPreScreenResponseDTO.toCreditPreScreenResponse(): CreditPreScreenResponse =
    CreditPreScreenResponse(
        prescreen = prescreen?.toCreditPreScreen() ?: CreditPreScreen(CreditPreScreenStatus.INVALID),
        canApply = canApply ?: false
    )

/**
 * A present DTO whose status is null also maps to INVALID.
 */
fun CreditPreScreenDTO.toCreditPreScreen(): CreditPreScreen =
    CreditPreScreen(
        status = status ?: CreditPreScreenStatus.INVALID
    )
