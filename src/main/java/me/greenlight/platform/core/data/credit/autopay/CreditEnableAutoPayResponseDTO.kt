/*
 * Carries an autopay enable response; every field is nullable, so absent values stay null.
 */
package me.greenlight.platform.core.data.credit.autopay

data class CreditEnableAutoPayResponseDTO(
    val token: String?,
    val fundingSourceId: Int?,
    val amountType: String?,
    val amount: Double?
)
