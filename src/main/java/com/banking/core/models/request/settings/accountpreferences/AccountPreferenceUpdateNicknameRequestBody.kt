package com.banking.core.models.request.settings.accountpreferences

/**
 * Body of the account-preferences PUT that sends it; no caller builds one yet.
 */
class AccountPreferenceUpdateNicknameRequestBody
