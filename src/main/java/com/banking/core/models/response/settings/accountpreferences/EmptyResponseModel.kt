package com.banking.core.models.response.settings.accountpreferences

/**
 * Reply of the account-preferences ApiService call that returns it; no screen reads its fields yet.
 */
class EmptyResponseModel
