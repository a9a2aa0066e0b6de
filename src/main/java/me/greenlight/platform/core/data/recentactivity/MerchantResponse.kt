/*
 * Merchant details for a transaction; any of its fields may come back null.
 */
package me.greenlight.platform.core.data.recentactivity

data class MerchantResponse(
    val name: String?,
    val mcc: String?,
    val address: String?,
    val category: String?
)
