/*
 * Maps the nullable autopay DTOs to app models, filling missing text with empty strings and
 * missing numbers or flags with 0 or false.
 */
@file:JvmName("AutoPayKt")

package me.greenlight.platform.core.data.credit.autopay

/**
 * Amount and impactDate pass through as they are, so a null stays null rather than taking
 * AutoPay's 0.0 and empty-string defaults.
 */
fun AutoPayDTO.toAutoPay(): AutoPay =
    AutoPay(
        this.token.orEmpty(),
        this.fundingSourceId ?: 0,
        this.paymentDate.orEmpty(),
        this.paymentType.orEmpty(),
        this.amount,
        this.impactDate
    )

/**
 * A null autopay stays null, and a null isAutoPay becomes false.
 */
fun AutoPayResponseDTO.toAutoPayResponse(): AutoPayResponse =
    AutoPayResponse(
        this.autopay?.toAutoPay(),
        this.isAutoPay ?: false
    )
