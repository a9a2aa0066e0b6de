/*
 * Declares the kotlinx.serialization payloads of the add-money flow. Detail carries page texts,
 * the keypad limit and accounts, and nests PlaidVerification under its plaid_reverification key.
 * SubmitRequest carries the chosen source, destination and amount.
 */
package me.greenlight.movemoney.v2.addmoney

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.BigDecimalSerializer
import me.greenlight.movemoney.v2.data.Destination
import me.greenlight.movemoney.v2.data.FundsType
import me.greenlight.movemoney.v2.data.OverallLimit
import me.greenlight.movemoney.v2.data.Source
import me.greenlight.movemoney.v2.data.SourceDestination

/**
 * Holds no state and only groups the classes, so callers name them as AddMoneyDTO.Detail and so
 * on.
 */
object AddMoneyDTO {

    @Serializable
    data class Detail(
        @SerialName("page_title") val pageTitle: String,
        @SerialName("selected_source_account_id") val selectedSourceAccountId: String? = null,
        @SerialName("selected_destination_account_id") val selectedDestinationAccountId: String,
        @SerialName("cta_text") val ctaText: String,
        @SerialName("keypad_page_title") val keypadPageTitle: String,
        @SerialName("keypad_cta_text") val keypadCtaText: String,
        @SerialName("disclaimer_text_instant_load") val disclaimerTextInstantLoad: String,
        @SerialName("disclaimer_text_good_funds_load") val disclaimerTextGoodFundsLoad: String,
        @SerialName("destination_selection_cta_text") val destinationSelectionCtaText: String,
        @SerialName("plaid_reverification") val plaidReverification: PlaidVerification,
        @SerialName("keypad_allowed_amount") @Serializable(BigDecimalSerializer::class) val keypadAllowedAmount: BigDecimal,
        @SerialName("unselected_balance_text") val unselectedBalanceText: String,
        @SerialName("user_has_verified_or_auth_req_funding_source") val userHasVerifiedOrAuthReqFundingSource: Boolean,
        @SerialName("overall_limits_eligibility") val overallLimitsEligibility: List<OverallLimit>? = null,
        @SerialName("source") val source: Source,
        @SerialName("destination") val destination: Destination,
        @SerialName("account_selection_page_title") val selectAccountPageTitle: String
    )

    @Serializable
    data class PlaidVerification(
        val title: String,
        val message: String,
        @SerialName("cta1_text") val cta1Text: String,
        @SerialName("cta2_text") val cta2Text: String
    )

    /**
     * source and destination share the SourceDestination type. The five nullable fields have no
     * defaults, so decoding needs their keys present even when the value is null. threeDSAuthId is
     * written under three_d_secure_id.
     */
    @Serializable
    data class SubmitRequest(
        val source: SourceDestination,
        val destination: SourceDestination,
        val amount: AmountDTO,
        @SerialName("child_card_id") val childCardId: String?,
        @SerialName("funds_type") val fundsType: FundsType?,
        @SerialName("contingency_type") val contingencyType: String?,
        @SerialName("nonce") val nonce: String?,
        @SerialName("three_d_secure_id") val threeDSAuthId: String?,
    )

}
