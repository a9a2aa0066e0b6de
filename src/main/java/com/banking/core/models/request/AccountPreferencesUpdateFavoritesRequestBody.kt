package com.banking.core.models.request

/**
 * Body of the favourites PUT: the account's preference (the card's preferenceId) and whether it
 * is now a favourite.
 */
class AccountPreferencesUpdateFavoritesRequestBody(
    val preferenceId: String?,
    val isFavorite: Boolean
)
