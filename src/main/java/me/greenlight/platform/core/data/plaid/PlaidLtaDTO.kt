/*
 * Groups the Gson request and reply bodies used by PlaidLtaApi; nesting them in an object keeps
 * this LinkTokenResponse apart from the one in the same package.
 */
package me.greenlight.platform.core.data.plaid

import com.google.gson.annotations.SerializedName

object PlaidLtaDTO {

    /**
     * Defaults send platform ANDROID, unlike the lowercase android in PlaidApi, and no instrument
     * id.
     */
    data class LinkTokenRequest(
        @SerializedName("platform")
        val platform: String = "ANDROID",
        @SerializedName("financial_instrument_id")
        val financialInstrumentId: String? = null
    )

    data class LinkTokenResponse(
        @SerializedName("link_token")
        val linkToken: String
    )

    data class AddPlaidAccountRequest(
        @SerializedName("plaid_account_id")
        val accountId: String,
        @SerializedName("plaid_public_token")
        val publicToken: String,
        @SerializedName("is_private")
        val isPrivate: Boolean
    )

    /**
     * Only id is non-null; status and the display texts may be absent.
     */
    data class AddPlaidAccountResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("body")
        val body: String? = null,
        @SerializedName("cta_text")
        val ctaText: String? = null
    )

    /**
     * Sent with the funding source id in the path of reAuthenticatePlaidAccount.
     */
    data class ReAuthenticatePlaidAccountRequest(
        @SerializedName("public_token")
        val publicToken: String
    )
}
