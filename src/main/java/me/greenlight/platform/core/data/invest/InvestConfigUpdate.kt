/*
 * Body for the config PUT, pairing a user id with a possibly null item list.
 */
package me.greenlight.platform.core.data.invest

data class InvestConfigUpdate(
    val userId: String,
    val itemList: List<InvestConfigResponse.InvestConfigItem>?
)
