/*
 * Plain counterpart of CreditCardRequestor; physical is nullable but has no default.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditCardRequestorDTO(
    val physical: CreditCardResponseDTO?,
)
