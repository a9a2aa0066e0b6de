package me.greenlight.platform.core.data.contactlesscardupgrade

import sl.c_2

/**
 * A single request can order several cards, since cardIds is a list.
 */
data class ContactlessUpgradeOrderRequest(
    @c_2("card_ids") val cardIds: List<String>,
)
