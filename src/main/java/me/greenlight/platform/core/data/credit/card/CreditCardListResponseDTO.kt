/*
 * Wire form of the card list, null when the response omits it; the empty companion gives
 * extensions a place to attach.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditCardListResponseDTO(val cards: List<CreditCardResponseDTO>?) {
    companion object
}
