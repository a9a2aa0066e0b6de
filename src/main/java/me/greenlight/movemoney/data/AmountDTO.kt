/*
 * Serializable money amount, with its value kept as a string-encoded BigDecimal.
 */
package me.greenlight.movemoney.data

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AmountDTO(
    @SerialName("currency_code")
    val currencyCode: String,
    @Serializable(BigDecimalSerializer::class)
    val value: BigDecimal,
)
