/*
 * Single-field data class holding one card identifier string.
 */
package me.greenlight.platform.core.data.user.features

data class CardIdItem(
    val cardId: String
)
