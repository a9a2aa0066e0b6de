package me.greenlight.platform.core.data.contactlesscardupgrade

import com.google.gson.annotations.SerializedName as c_2

/**
 * A single request can order several cards, since cardIds is a list.
 */
data class ContactlessUpgradeOrderRequest(
    @c_2("card_ids") val cardIds: List<String>,
)
