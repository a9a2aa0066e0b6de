/*
 * Updated card returned by the activate and freeze calls; message defaults to empty.
 */
package me.greenlight.platform.core.data.card

import me.greenlight.platform.core.data.user.Card

data class CardUpdateResponse(
    val card: Card,
    val message: String = ""
) {
    companion object
}
