package com.banking.core.models.request

/**
 * Body of the ApiService call that sends it; no caller builds one yet.
 */
class AccountPreferencesUpdateFavoritesRequestBody
