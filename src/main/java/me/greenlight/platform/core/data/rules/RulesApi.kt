package me.greenlight.platform.core.data.rules

import retrofit2.adapter.rxjava2.Result as d_2
import io.reactivex.Single as u
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.HTTP as h_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import java.math.BigDecimal
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Card-scoped calls carry cardId in the path. Calls under rule/ carry only ruleId, so the card is
 * not part of those requests.
 */
interface RulesApi {

    /**
     * Returns the unparsed body. Callers read and close it themselves.
     */
    @f_2("rule/about-spend-overages")
    fun getSpendOveragesInfo(): u<Response<ResponseBody>>

    @f_2("savings/about-greenlight-interest-reward")
    fun getGreenlightInterestRewardInfoWebview(): u<Response<ResponseBody>>

    /**
     * Each flag defaults to null, so callers set only what they need. enableNewTypes is bound to
     * the key enable_2_0, not to its Kotlin name.
     */
    @f_2("card/{card_id}/rules")
    fun cardRules(
        @s_2("card_id") cardId: Int,
        @t_2("use_full_models") useFullModels: Boolean? = null,
        @t_2("enable_savings") enableSavings: Boolean? = null,
        @t_2("enable_2_0") enableNewTypes: Boolean? = null
    ): u<d_2<CardRulesResponse>>

    @f_2("card/{card_id}/rules-summary")
    fun cardRulesSummary(@s_2("card_id") cardId: Int): u<d_2<CardRulesSummaryResponse>>

    @f_2("card/{card_id}/rules/default")
    fun cardRulesDefault(@s_2("card_id") cardId: Int): u<d_2<CardRulesDefaultResponse>>

    @f_2("card/{card_id}/savings-history")
    fun cardSavingsHistory(
        @s_2("card_id") cardId: Int,
        @t_2("last_x_days") lastXDays: Int
    ): u<d_2<CardSavingsHistoryResponse>>

    @f_2("card/{card_id}/auto-funding/feed")
    fun cardAutoFundingFeed(@s_2("card_id") cardId: Int): u<d_2<RuleAutoFundingFeedResponse>>

    /**
     * Overloaded with the create call further down. This one takes a ruleId; the create takes type
     * and amount instead.
     */
    @f_2("card/{card_id}/rule/{rule_id}")
    fun cardRule(@s_2("card_id") cardId: Int, @s_2("rule_id") ruleId: Int): u<d_2<CardRuleResponse>>

    @f_2("card/{card_id}/savings")
    fun cardSavings(@s_2("card_id") cardId: Int): u<d_2<CardSavingsResponse>>

    /**
     * Overload of the read above. Every target field is optional, so callers pass only the ones
     * being set.
     */
    @e_2
    @o_2("card/{card_id}/savings")
    fun cardSavings(
        @s_2("card_id") cardId: Int,
        @c_2("image_bucket") imageBucket: String? = null,
        @c_2("image_count") imageCount: Int? = null,
        @c_2("what") what: String? = null,
        @c_2("target_balance") targetBalance: BigDecimal? = null,
        @c_2("is_public") isPublic: Boolean? = null
    ): u<d_2<CardSavingsCreateResponse>>

    @b_2("card/{card_id}/rule/{rule_id}")
    fun deleteCardRule(
        @s_2("card_id") cardId: Int,
        @s_2("rule_id") ruleId: Int
    ): u<d_2<CardRuleDeleteResponse>>

    /**
     * amount is the only required field. Everything else defaults to null.
     */
    @e_2
    @o_2("card/{card_id}/rule/{rule_id}/funding-request")
    fun cardRuleFundingRequest(
        @s_2("card_id") cardId: Int,
        @s_2("rule_id") ruleId: Int,
        @c_2("amount") amount: BigDecimal,
        @c_2("return_change_after_spend") returnChangeAfterSpend: Boolean? = null,
        @c_2("change_goes_to_savings") changeGoesToSavings: Boolean? = null,
        @c_2("comment") comment: String? = null,
        @c_2("comment_image_uid") commentImageUid: String? = null
    ): u<d_2<CardRuleFundingRequestCreateResponse>>

    /**
     * amount may be null here, unlike funding requests and transfers, where it is required.
     */
    @e_2
    @o_2("card/{card_id}/rule/{rule_id}/return-funds")
    fun cardRuleReturnFunds(
        @s_2("card_id") cardId: Int,
        @s_2("rule_id") ruleId: Int,
        @c_2("amount") amount: BigDecimal? = null
    ): u<d_2<CardRuleReturnFundsCreateResponse>>

    @f_2("card/{card_id}/rule/{rule_id}/history")
    fun cardRuleHistory(
        @s_2("card_id") cardId: Int,
        @s_2("rule_id") ruleId: Int
    ): u<d_2<CardRuleHistoryResponse>>

    @e_2
    @o_2("card/{card_id}/rule/{rule_id}/comment")
    fun cardRuleComment(
        @s_2("card_id") cardId: Int,
        @s_2("rule_id") ruleId: Int,
        @c_2("funding_request_id") fundingRequestId: Int? = null,
        @c_2("comment") comment: String? = null,
        @c_2("image_uid") imageUid: String? = null
    ): u<d_2<CardRuleCommentCreateResponse>>

    @f_2("card/{card_id}/rule/{rule_id}/comments")
    fun cardRuleComments(
        @s_2("card_id") cardId: Int,
        @s_2("rule_id") ruleId: Int
    ): u<d_2<CardRuleCommentsResponse>>

    /**
     * months is nullable but has no default, so every caller must pass it, even as null.
     */
    @f_2("card/{card_id}/rule/{rule_id}/feed")
    fun cardRuleFeed(
        @s_2("card_id") cardId: Int,
        @s_2("rule_id") ruleId: Int,
        @t_2("months") months: Int?
    ): u<d_2<CardRuleFeedResponse>>

    @e_2
    @o_2("card/{card_id}/rule")
    fun cardRule(
        @s_2("card_id") cardId: Int,
        @c_2("type") type: String,
        @c_2("amount") amount: BigDecimal,
        @c_2("store_name") storeName: String? = null,
        @c_2("category") category: String? = null,
        @c_2("google_places_category") googlePlacesCategory: String? = null,
        @c_2("return_change_after_spend") returnChangeAfterSpend: Boolean? = null,
        @c_2("change_goes_to_savings") changeGoesToSavings: Boolean? = null,
        @c_2("comment") comment: String? = null,
        @c_2("comment_image_uid") commentImageUid: String? = null,
        @c_2("image_bucket") imageBucket: String? = null,
        @c_2("image_count") imageCount: Int? = null,
        @c_2("what") what: String? = null,
        @c_2("target_balance") targetBalance: BigDecimal? = null,
        @c_2("is_restricted") isRestricted: Boolean? = null
    ): u<d_2<CardRuleCreateResponse>>

    /**
     * Funds move from rule_id to to_rule_id. Both rules belong to the same card in the path.
     */
    @e_2
    @o_2("card/{card_id}/rule/{rule_id}/transfer-funds-to/{to_rule_id}")
    fun cardRuleTransferFundsTo(
        @s_2("card_id") cardId: Int,
        @s_2("rule_id") ruleId: Int,
        @s_2("to_rule_id") toRuleId: Int,
        @c_2("amount") amount: BigDecimal,
        @c_2("comment") comment: String? = null,
        @c_2("comment_image_uid") commentImageUid: String? = null
    ): u<d_2<CardRuleTransferFundsToCreateResponse>>

    /**
     * Same path as the read below. The two are told apart only by their annotations and response
     * types.
     */
    @o_2("card/{card_id}/comment-image/{bucket_uid}")
    fun createCardCommentImageUrl(
        @s_2("card_id") cardId: Int,
        @s_2("bucket_uid") bucketUid: String
    ): u<d_2<CardCommentImageCreateResponse>>

    @f_2("card/{card_id}/comment-image/{bucket_uid}")
    fun cardCommentImageUrl(
        @s_2("card_id") cardId: Int,
        @s_2("bucket_uid") bucketUid: String
    ): u<d_2<CardCommentImageResponse>>

    @f_2("card/{card_id}/funding_request/{funding_request_id}/comments")
    fun cardFundingRequestComments(
        @s_2("card_id") cardId: Int,
        @s_2("funding_request_id") fundingRequestId: Int
    ): u<d_2<CardFundingRequestCommentsResponse>>

    /**
     * Both query values are required, so each image number needs its own call.
     */
    @f_2("card/{card_id}/rule/image-upload-url")
    fun cardRuleImageUploadUrl(
        @s_2("card_id") cardId: Int,
        @t_2("rule_bucket") ruleBucket: String,
        @t_2("image_number") imageNumber: Int
    ): u<d_2<CardRuleImageUploadUrlResponse>>

    @e_2
    @p_2("spending-rule/{rule_id}/savings")
    fun spendingRuleSavings(
        @s_2("rule_id") ruleId: Int,
        @c_2("interest_rate") interestRate: BigDecimal
    ): u<d_2<SpendingRuleSavingsUpdateResponse>>

    @f_2("savings/calculation")
    fun savingsCalculation(
        @t_2("interest_rate") interestRate: BigDecimal,
        @t_2("balance") balance: BigDecimal
    ): u<d_2<SavingsCalculationResponse>>

    @b_2("rule/{rule_id}/auto-funding")
    fun removeRuleAutoFunding(@s_2("rule_id") ruleId: Int): u<d_2<RuleAutoFundingDeleteResponse>>

    @f_2("rule/{rule_id}/auto-funding")
    fun ruleAutoFunding(@s_2("rule_id") ruleId: Int): u<d_2<RuleAutoFundingResponse>>

    @f_2("rule/{rule_id}/auto-funding/feed")
    fun ruleAutoFundingFeed(@s_2("rule_id") ruleId: Int): u<d_2<RuleAutoFundingFeedResponse>>

    /**
     * day has no default, so callers pass it explicitly, even as null.
     */
    @p_2("rule/{rule_id}/auto-funding")
    @e_2
    fun ruleAutoFunding(
        @s_2("rule_id") ruleId: Int,
        @c_2("amount") amount: BigDecimal,
        @c_2("frequency") frequency: String,
        @c_2("type") type: String,
        @c_2("day") day: Int?
    ): u<d_2<RuleAutoFundingUpdateResponse>>

    /**
     * All fields default to null, so callers send only what they change.
     */
    @e_2
    @p_2("rule/{rule_id}/target")
    fun ruleTarget(
        @s_2("rule_id") ruleId: Int,
        @c_2("what") what: String? = null,
        @c_2("target_balance") targetBalance: BigDecimal? = null,
        @c_2("image_bucket") imageBucket: String? = null,
        @c_2("image_count") imageCount: Int? = null,
        @c_2("is_public") isPublic: Boolean? = null
    ): u<d_2<RuleTargetUpdateResponse>>

    @e_2
    @p_2("rule/{rule_id}/payatpump")
    fun rulePayAtPump(
        @s_2("rule_id") ruleId: Int,
        @c_2("is_pay_at_pump_only") isPayAtPumpOnly: Boolean
    ): u<d_2<RulePayAtPumpUpdateResponse>>

    /**
     * returnChangeAfterSpend is required. changeGoesToSavings can be left out.
     */
    @e_2
    @p_2("rule/{rule_id}/settings")
    fun ruleSettings(
        @s_2("rule_id") ruleId: Int,
        @c_2("return_change_after_spend") returnChangeAfterSpend: Boolean,
        @c_2("change_goes_to_savings") changeGoesToSavings: Boolean? = null
    ): u<d_2<RuleSettingsUpdateResponse>>

    @e_2
    @p_2("rule/{rule_id}/funding-request/{funding_request_id}")
    fun ruleEditFundingRequest(
        @s_2("rule_id") ruleId: Int,
        @s_2("funding_request_id") fundingRequestId: Int,
        @c_2("comment") comment: String? = null,
        @c_2("comment_image_uid") commentImageUid: String? = null,
        @c_2("amount") amount: BigDecimal? = null
    ): u<d_2<RuleFundingRequestUpdateResponse>>

    /**
     * comment and commentImageUid are non-null, so callers must supply both even when there is no
     * comment or image. The other fields are optional.
     */
    @e_2
    @p_2("rule/{rule_id}/funding-request/{funding_request_id}/approval")
    fun ruleFundingRequestApprove(
        @s_2("rule_id") ruleId: Int,
        @s_2("funding_request_id") fundingRequestId: Int,
        @c_2("comment") comment: String,
        @c_2("comment_image_uid") commentImageUid: String,
        @c_2("return_change_after_spend") returnChangeAfterSpend: Boolean? = null,
        @c_2("change_goes_to_savings") changeGoesToSavings: Boolean? = null,
        @c_2("amount") amount: BigDecimal? = null,
        @c_2("is_restricted") isRestricted: Boolean? = null
    ): u<d_2<RuleFundingRequestApprovalUpdateResponse>>

    /**
     * hasBody = true lets the comment fields travel with this DELETE. Without it they would have
     * no body to go in.
     */
    @e_2
    @h_2(method = "DELETE", path = "rule/{rule_id}/funding-request/{funding_request_id}", hasBody = true)
    fun ruleFundingRequestCancel(
        @s_2("rule_id") ruleId: Int,
        @s_2("funding_request_id") fundingRequestId: Int,
        @c_2("comment") comment: String,
        @c_2("comment_image_uid") commentImageUid: String
    ): u<d_2<RuleFundingRequestDeleteResponse>>

    /**
     * Declines by deleting the approval resource, with a comment body as in cancel.
     */
    @e_2
    @h_2(method = "DELETE", path = "rule/{rule_id}/funding-request/{funding_request_id}/approval", hasBody = true)
    fun ruleFundingRequestDecline(
        @s_2("rule_id") ruleId: Int,
        @s_2("funding_request_id") fundingRequestId: Int,
        @c_2("comment") comment: String,
        @c_2("comment_image_uid") commentImageUid: String
    ): u<d_2<RuleFundingRequestApprovalDeleteResponse>>

    @f_2("rule/categories")
    fun getRuleCategories(): u<d_2<RuleCategoriesResponse>>

    /**
     * Same path as getAllowance. The two differ only in the response model they parse the body
     * into.
     */
    @f_2("card/{card_id}/allowance")
    fun ruleAllowances(@s_2("card_id") cardId: Int): u<d_2<AllowancesResponse>>

    @f_2("card/{card_id}/allowance")
    fun getAllowance(@s_2("card_id") cardId: Int): u<d_2<AllowanceResponse>>

    @o_2("card/{card_id}/allowance/pause")
    fun pauseAllowance(@s_2("card_id") cardId: Int): u<d_2<PauseResumeAllowanceResponse>>

    @o_2("card/{card_id}/allowance/resume")
    fun resumeAllowance(@s_2("card_id") cardId: Int): u<d_2<PauseResumeAllowanceResponse>>

    @o_2("card/{card_id}/allowance/resume-schedule")
    fun resumeScheduledAllowance(@s_2("card_id") cardId: Int): u<d_2<PauseResumeAllowanceResponse>>

    /**
     * Shares path and annotation with the updateAllowance overload below. The body type and the
     * response model tell them apart.
     */
    @o_2("card/{card_id}/allowance")
    fun createAllowances(
        @s_2("card_id") cardId: Int,
        @a_2 allowanceRequest: AllowanceApiDao
    ): u<d_2<AllowancesResponse>>

    /**
     * Overloaded by body type. This payout update uses a different annotation from the full update
     * that follows.
     */
    @p_2("card/{card_id}/allowance")
    fun updateAllowance(
        @s_2("card_id") cardId: Int,
        @a_2 payoutTypeUpdateRequest: AllowancePayoutUpdateRequest
    ): u<d_2<AllowanceResponse>>

    @o_2("card/{card_id}/allowance")
    fun updateAllowance(
        @s_2("card_id") cardId: Int,
        @a_2 allowanceUpdateRequest: AllowanceUpdateRequest
    ): u<d_2<AllowanceResponse>>

    @b_2("card/{card_id}/allowance")
    fun deleteAllowance(@s_2("card_id") cardId: Int): u<d_2<AllowancesResponse>>

    /**
     * isRestricted defaults to false, not null, so omitting it still passes false. The result is
     * the SpendingRule itself, not a wrapper response.
     */
    @e_2
    @n_2("card/{card_id}/rule/{rule_id}/is-restricted/")
    fun restrictSpendingRule(
        @s_2("card_id") cardId: Int,
        @s_2("rule_id") ruleId: Int,
        @c_2("is_restricted") isRestricted: Boolean? = false
    ): u<d_2<SpendingRule>>
}
