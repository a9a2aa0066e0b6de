package com.banking.accounts.models

/**
 * The header row of an account card: the logo, the title and the icon on the right (0 for none)
 * with the account's favourite state and the preference it is kept under.
 */
data class IconTitleIconModel(
    val logoUrl: String?,
    val title: String?,
    val rightIconResource: Int,
    val isFavorite: Boolean,
    val preferenceId: String?
)
