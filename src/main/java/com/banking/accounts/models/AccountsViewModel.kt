package com.banking.accounts.models

import com.banking.core.models.response.AccountsResponseModel.AccountFeatureCardModel
import com.banking.core.models.response.ActionModel

/**
 * What the accounts part of the home page shows: the favourite accounts and the others (one list
 * when the accounts are not grouped), the bank's message, the Regulation DD text and the utility
 * cards.
 */
class AccountsViewModel(
    val favoriteAccounts: List<AccountFeatureCardModel> = emptyList(),
    val otherAccounts: List<AccountFeatureCardModel> = emptyList(),
    val isGroupingEnabled: Boolean = false,
    val message: String? = null,
    val regDDText: String? = null,
    val widgetUtilities: List<ActionModel> = emptyList()
)
