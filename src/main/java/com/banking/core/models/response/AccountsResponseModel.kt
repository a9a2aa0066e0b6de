package com.banking.core.models.response

/** Reply of the accounts call (internal or external accounts). */
class AccountsResponseModel
