/*
 * Reissue result pairing a Card with a message; its JSON keys match the property names.
 */
package me.greenlight.platform.core.data.card

import me.greenlight.platform.core.data.user.Card

data class ReissueCardResponse(
    val card: Card,
    val message: String
) {
    companion object
}
