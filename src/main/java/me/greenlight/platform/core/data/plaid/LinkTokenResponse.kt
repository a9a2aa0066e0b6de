/*
 * Link token reply that Gson reads under the key plaidLinkToken, with no renaming.
 */
package me.greenlight.platform.core.data.plaid

data class LinkTokenResponse(
    val plaidLinkToken: String
)
