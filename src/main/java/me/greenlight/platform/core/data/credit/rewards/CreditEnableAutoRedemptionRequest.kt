/*
 * Request body that enableAutoRedemption posts, carrying the symbol that automatic redemption
 * should use.
 */
package me.greenlight.platform.core.data.credit.rewards

data class CreditEnableAutoRedemptionRequest(
    val symbol: String,
)
