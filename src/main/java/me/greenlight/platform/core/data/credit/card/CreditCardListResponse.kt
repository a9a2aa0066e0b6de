/*
 * Holds a non-null card list; the DTO mapper puts an empty list here when the source list is null.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditCardListResponse(
    val cards: List<CreditCardResponse>
)
