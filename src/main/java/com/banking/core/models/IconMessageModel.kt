package com.banking.core.models

/**
 * What an icon message view shows: the icon (a drawable resource), the message and the card's
 * colour (a colour resource).
 */
data class IconMessageModel(
    val backgroundResId: Int,
    val text: String?,
    val colorResId: Int,
)
