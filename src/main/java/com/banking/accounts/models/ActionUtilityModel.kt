package com.banking.accounts.models

import com.banking.core.models.response.ActionModel

/** The action (or utility) links of one account card, with the id of the card's account. */
data class ActionUtilityModel(
    val actions: List<ActionModel>,
    val accountId: String?
)
