/*
 * Converts the wire card list into the domain list, mapping each card and turning a null list into
 * an empty one.
 */
@file:JvmName("CreditCardListResponseKt")

package me.greenlight.platform.core.data.credit.card

fun CreditCardListResponseDTO.toCreditCardListResponse(): CreditCardListResponse {
    // A null cards field gives an empty list, and two DTO cards give two converted cards in the
    // same order.
    val cards = cards?.map { it.toCreditCardResponse() } ?: emptyList()

    return CreditCardListResponse(cards)
}
