package com.banking.core.models

/**
 * An icon and a message on a coloured card: the icon's drawable, the text (null keeps the text
 * shown) and the card's colour resource.
 */
data class IconMessageModel(
    val iconResource: Int,
    val message: String?,
    val messageColorId: Int
) {
    val backgroundResId: Int
        get() = iconResource

    val text: String?
        get() = message

    val colorResId: Int
        get() = messageColorId
}
