/*
 * Maps a received credit application to the app's instance; no field is carried.
 */
@file:JvmName("CreditApplicationResponseKt")

package me.greenlight.platform.core.data.credit.application

fun CreditApplicationResponseDTO.toCreditApplicationResponse(): CreditApplicationResponse = CreditApplicationResponse()
