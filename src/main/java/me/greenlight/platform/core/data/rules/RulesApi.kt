/*
 * Declares the Retrofit endpoints for spending rules, savings goals, funding requests, rule
 * comments and images, auto-funding and allowances, each addressed by card id, rule id or funding
 * request id in the URL path. Most calls return an RxJava Single of the adapter's Result, so a
 * transport failure arrives as a Result holding the error instead of failing the Single, and
 * callers must check both the error and the HTTP status. Form endpoints take optional arguments as
 * nullable fields, which Retrofit drops when null, so one method can serve a partial update. The
 * allowance create and update calls instead send a whole request object as the body.
 */
package me.greenlight.platform.core.data.rules

import retrofit2.adapter.rxjava2.Result
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Retrofit builds the implementation at runtime from these annotations. The paths are relative, so
 * they resolve against the base URL of the Retrofit instance that creates it.
 */
interface RulesApi {

    /**
     * Returns the raw response body without parsing it. Here an HTTP error status still emits a
     * Response, to be checked with isSuccessful, but an I/O failure errors the Single, unlike the
     * Result-wrapped calls below.
     */
    @GET("rule/about-spend-overages")
    fun getSpendOveragesInfo(): Single<Response<ResponseBody>>

    @GET("savings/about-greenlight-interest-reward")
    fun getGreenlightInterestRewardInfoWebview(): Single<Response<ResponseBody>>

    /**
     * Each flag is an optional query that is left out of the URL when null. For example,
     * cardRules(7, useFullModels = true) requests card/7/rules?use_full_models=true. The
     * enableNewTypes parameter is sent under the query name enable_2_0.
     */
    @GET("card/{card_id}/rules")
    fun cardRules(
        @Path("card_id") cardId: Int,
        @Query("use_full_models") useFullModels: Boolean? = null,
        @Query("enable_savings") enableSavings: Boolean? = null,
        @Query("enable_2_0") enableNewTypes: Boolean? = null
    ): Single<Result<CardRulesResponse>>

    @GET("card/{card_id}/rules-summary")
    fun cardRulesSummary(@Path("card_id") cardId: Int): Single<Result<CardRulesSummaryResponse>>

    @GET("card/{card_id}/rules/default")
    fun cardRulesDefault(@Path("card_id") cardId: Int): Single<Result<CardRulesDefaultResponse>>

    /**
     * lastXDays is required and always sent. For example, 30 gives
     * card/{card_id}/savings-history?last_x_days=30.
     */
    @GET("card/{card_id}/savings-history")
    fun cardSavingsHistory(
        @Path("card_id") cardId: Int,
        @Query("last_x_days") lastXDays: Int
    ): Single<Result<CardSavingsHistoryResponse>>

    @GET("card/{card_id}/auto-funding/feed")
    fun cardAutoFundingFeed(@Path("card_id") cardId: Int): Single<Result<RuleAutoFundingFeedResponse>>

    @GET("card/{card_id}/rule/{rule_id}")
    fun cardRule(@Path("card_id") cardId: Int, @Path("rule_id") ruleId: Int): Single<Result<CardRuleResponse>>

    /**
     * GET overload of cardSavings. A call that passes only cardId resolves here, because Kotlin
     * prefers the candidate that needs no default arguments.
     */
    @GET("card/{card_id}/savings")
    fun cardSavings(@Path("card_id") cardId: Int): Single<Result<CardSavingsResponse>>

    /**
     * POST overload. Call it with at least one named field, since cardSavings(id) alone resolves
     * to the GET above. Fields left null are omitted from the form.
     */
    @FormUrlEncoded
    @POST("card/{card_id}/savings")
    fun cardSavings(
        @Path("card_id") cardId: Int,
        @Field("image_bucket") imageBucket: String? = null,
        @Field("image_count") imageCount: Int? = null,
        @Field("what") what: String? = null,
        @Field("target_balance") targetBalance: BigDecimal? = null,
        @Field("is_public") isPublic: Boolean? = null
    ): Single<Result<CardSavingsCreateResponse>>

    @DELETE("card/{card_id}/rule/{rule_id}")
    fun deleteCardRule(
        @Path("card_id") cardId: Int,
        @Path("rule_id") ruleId: Int
    ): Single<Result<CardRuleDeleteResponse>>

    /**
     * amount is the only required field. A BigDecimal is written in its toString form, so 12.50 is
     * sent as amount=12.50 with its scale kept. The optional flags, comment and image uid are
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("card/{card_id}/rule/{rule_id}/funding-request")
    fun cardRuleFundingRequest(
        @Path("card_id") cardId: Int,
        @Path("rule_id") ruleId: Int,
        @Field("amount") amount: BigDecimal,
        @Field("return_change_after_spend") returnChangeAfterSpend: Boolean? = null,
        @Field("change_goes_to_savings") changeGoesToSavings: Boolean? = null,
        @Field("comment") comment: String? = null,
        @Field("comment_image_uid") commentImageUid: String? = null
    ): Single<Result<CardRuleFundingRequestCreateResponse>>

    /**
     * amount may be null, in which case no amount field is sent and only the path identifies the
     * rule.
     */
    @FormUrlEncoded
    @POST("card/{card_id}/rule/{rule_id}/return-funds")
    fun cardRuleReturnFunds(
        @Path("card_id") cardId: Int,
        @Path("rule_id") ruleId: Int,
        @Field("amount") amount: BigDecimal? = null
    ): Single<Result<CardRuleReturnFundsCreateResponse>>

    @GET("card/{card_id}/rule/{rule_id}/history")
    fun cardRuleHistory(
        @Path("card_id") cardId: Int,
        @Path("rule_id") ruleId: Int
    ): Single<Result<CardRuleHistoryResponse>>

    @FormUrlEncoded
    @POST("card/{card_id}/rule/{rule_id}/comment")
    fun cardRuleComment(
        @Path("card_id") cardId: Int,
        @Path("rule_id") ruleId: Int,
        @Field("funding_request_id") fundingRequestId: Int? = null,
        @Field("comment") comment: String? = null,
        @Field("image_uid") imageUid: String? = null
    ): Single<Result<CardRuleCommentCreateResponse>>

    @GET("card/{card_id}/rule/{rule_id}/comments")
    fun cardRuleComments(
        @Path("card_id") cardId: Int,
        @Path("rule_id") ruleId: Int
    ): Single<Result<CardRuleCommentsResponse>>

    /**
     * months has no default value, so every caller must pass it, yet passing null still leaves the
     * query out.
     */
    @GET("card/{card_id}/rule/{rule_id}/feed")
    fun cardRuleFeed(
        @Path("card_id") cardId: Int,
        @Path("rule_id") ruleId: Int,
        @Query("months") months: Int?
    ): Single<Result<CardRuleFeedResponse>>

    /**
     * POST overload of cardRule, distinct from the GET above by its String and BigDecimal
     * parameters. type and amount are always sent; every other field defaults to null and is
     * omitted, so callers fill only the fields that apply.
     */
    @FormUrlEncoded
    @POST("card/{card_id}/rule")
    fun cardRule(
        @Path("card_id") cardId: Int,
        @Field("type") type: String,
        @Field("amount") amount: BigDecimal,
        @Field("store_name") storeName: String? = null,
        @Field("category") category: String? = null,
        @Field("google_places_category") googlePlacesCategory: String? = null,
        @Field("return_change_after_spend") returnChangeAfterSpend: Boolean? = null,
        @Field("change_goes_to_savings") changeGoesToSavings: Boolean? = null,
        @Field("comment") comment: String? = null,
        @Field("comment_image_uid") commentImageUid: String? = null,
        @Field("image_bucket") imageBucket: String? = null,
        @Field("image_count") imageCount: Int? = null,
        @Field("what") what: String? = null,
        @Field("target_balance") targetBalance: BigDecimal? = null,
        @Field("is_restricted") isRestricted: Boolean? = null
    ): Single<Result<CardRuleCreateResponse>>

    /**
     * Takes three path ids. For example, cardRuleTransferFundsTo(1, 2, 3, amount) posts to
     * card/1/rule/2/transfer-funds-to/3 with the amount field always present.
     */
    @FormUrlEncoded
    @POST("card/{card_id}/rule/{rule_id}/transfer-funds-to/{to_rule_id}")
    fun cardRuleTransferFundsTo(
        @Path("card_id") cardId: Int,
        @Path("rule_id") ruleId: Int,
        @Path("to_rule_id") toRuleId: Int,
        @Field("amount") amount: BigDecimal,
        @Field("comment") comment: String? = null,
        @Field("comment_image_uid") commentImageUid: String? = null
    ): Single<Result<CardRuleTransferFundsToCreateResponse>>

    /**
     * POST with no body parameter, so Retrofit sends an empty body. The GET below shares this path
     * and differs only in the method.
     */
    @POST("card/{card_id}/comment-image/{bucket_uid}")
    fun createCardCommentImageUrl(
        @Path("card_id") cardId: Int,
        @Path("bucket_uid") bucketUid: String
    ): Single<Result<CardCommentImageCreateResponse>>

    @GET("card/{card_id}/comment-image/{bucket_uid}")
    fun cardCommentImageUrl(
        @Path("card_id") cardId: Int,
        @Path("bucket_uid") bucketUid: String
    ): Single<Result<CardCommentImageResponse>>

    @GET("card/{card_id}/funding_request/{funding_request_id}/comments")
    fun cardFundingRequestComments(
        @Path("card_id") cardId: Int,
        @Path("funding_request_id") fundingRequestId: Int
    ): Single<Result<CardFundingRequestCommentsResponse>>

    /**
     * Both queries are required. For example, ruleBucket "b" with imageNumber 2 gives
     * card/{card_id}/rule/image-upload-url?rule_bucket=b&image_number=2.
     */
    @GET("card/{card_id}/rule/image-upload-url")
    fun cardRuleImageUploadUrl(
        @Path("card_id") cardId: Int,
        @Query("rule_bucket") ruleBucket: String,
        @Query("image_number") imageNumber: Int
    ): Single<Result<CardRuleImageUploadUrlResponse>>

    /**
     * The path carries only the rule id, under the spending-rule prefix, and interest_rate is a
     * required form field.
     */
    @FormUrlEncoded
    @PUT("spending-rule/{rule_id}/savings")
    fun spendingRuleSavings(
        @Path("rule_id") ruleId: Int,
        @Field("interest_rate") interestRate: BigDecimal
    ): Single<Result<SpendingRuleSavingsUpdateResponse>>

    @GET("savings/calculation")
    fun savingsCalculation(
        @Query("interest_rate") interestRate: BigDecimal,
        @Query("balance") balance: BigDecimal
    ): Single<Result<SavingsCalculationResponse>>

    @DELETE("rule/{rule_id}/auto-funding")
    fun removeRuleAutoFunding(@Path("rule_id") ruleId: Int): Single<Result<RuleAutoFundingDeleteResponse>>

    @GET("rule/{rule_id}/auto-funding")
    fun ruleAutoFunding(@Path("rule_id") ruleId: Int): Single<Result<RuleAutoFundingResponse>>

    @GET("rule/{rule_id}/auto-funding/feed")
    fun ruleAutoFundingFeed(@Path("rule_id") ruleId: Int): Single<Result<RuleAutoFundingFeedResponse>>

    /**
     * PUT overload of ruleAutoFunding, distinguished from the GET above by its extra parameters.
     * day has no default, so it must be passed, and null leaves the day field out.
     */
    @PUT("rule/{rule_id}/auto-funding")
    @FormUrlEncoded
    fun ruleAutoFunding(
        @Path("rule_id") ruleId: Int,
        @Field("amount") amount: BigDecimal,
        @Field("frequency") frequency: String,
        @Field("type") type: String,
        @Field("day") day: Int?
    ): Single<Result<RuleAutoFundingUpdateResponse>>

    /**
     * All fields default to null, so any subset can be changed in one call. A call with only
     * ruleId sends a form with no fields.
     */
    @FormUrlEncoded
    @PUT("rule/{rule_id}/target")
    fun ruleTarget(
        @Path("rule_id") ruleId: Int,
        @Field("what") what: String? = null,
        @Field("target_balance") targetBalance: BigDecimal? = null,
        @Field("image_bucket") imageBucket: String? = null,
        @Field("image_count") imageCount: Int? = null,
        @Field("is_public") isPublic: Boolean? = null
    ): Single<Result<RuleTargetUpdateResponse>>

    @FormUrlEncoded
    @PUT("rule/{rule_id}/payatpump")
    fun rulePayAtPump(
        @Path("rule_id") ruleId: Int,
        @Field("is_pay_at_pump_only") isPayAtPumpOnly: Boolean
    ): Single<Result<RulePayAtPumpUpdateResponse>>

    /**
     * returnChangeAfterSpend is required and always sent, while changeGoesToSavings is left out
     * when null.
     */
    @FormUrlEncoded
    @PUT("rule/{rule_id}/settings")
    fun ruleSettings(
        @Path("rule_id") ruleId: Int,
        @Field("return_change_after_spend") returnChangeAfterSpend: Boolean,
        @Field("change_goes_to_savings") changeGoesToSavings: Boolean? = null
    ): Single<Result<RuleSettingsUpdateResponse>>

    @FormUrlEncoded
    @PUT("rule/{rule_id}/funding-request/{funding_request_id}")
    fun ruleEditFundingRequest(
        @Path("rule_id") ruleId: Int,
        @Path("funding_request_id") fundingRequestId: Int,
        @Field("comment") comment: String? = null,
        @Field("comment_image_uid") commentImageUid: String? = null,
        @Field("amount") amount: BigDecimal? = null
    ): Single<Result<RuleFundingRequestUpdateResponse>>

    /**
     * comment and commentImageUid are non-null here, so both fields are always present in the
     * form. The remaining fields are dropped when null.
     */
    @FormUrlEncoded
    @PUT("rule/{rule_id}/funding-request/{funding_request_id}/approval")
    fun ruleFundingRequestApprove(
        @Path("rule_id") ruleId: Int,
        @Path("funding_request_id") fundingRequestId: Int,
        @Field("comment") comment: String,
        @Field("comment_image_uid") commentImageUid: String,
        @Field("return_change_after_spend") returnChangeAfterSpend: Boolean? = null,
        @Field("change_goes_to_savings") changeGoesToSavings: Boolean? = null,
        @Field("amount") amount: BigDecimal? = null,
        @Field("is_restricted") isRestricted: Boolean? = null
    ): Single<Result<RuleFundingRequestApprovalUpdateResponse>>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "rule/{rule_id}/funding-request/{funding_request_id}", hasBody = true)
    fun ruleFundingRequestCancel(
        @Path("rule_id") ruleId: Int,
        @Path("funding_request_id") fundingRequestId: Int,
        @Field("comment") comment: String,
        @Field("comment_image_uid") commentImageUid: String
    ): Single<Result<RuleFundingRequestDeleteResponse>>

    /**
     * Same DELETE-with-form pattern as the cancel call, aimed at the approval sub-path of the
     * funding request.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "rule/{rule_id}/funding-request/{funding_request_id}/approval", hasBody = true)
    fun ruleFundingRequestDecline(
        @Path("rule_id") ruleId: Int,
        @Path("funding_request_id") fundingRequestId: Int,
        @Field("comment") comment: String,
        @Field("comment_image_uid") commentImageUid: String
    ): Single<Result<RuleFundingRequestApprovalDeleteResponse>>

    @GET("rule/categories")
    fun getRuleCategories(): Single<Result<RuleCategoriesResponse>>

    /**
     * ruleAllowances and getAllowance request the same GET path and differ only in the model the
     * body is decoded into.
     */
    @GET("card/{card_id}/allowance")
    fun ruleAllowances(@Path("card_id") cardId: Int): Single<Result<AllowancesResponse>>

    @GET("card/{card_id}/allowance")
    fun getAllowance(@Path("card_id") cardId: Int): Single<Result<AllowanceResponse>>

    /**
     * These three POSTs send no fields and identify the allowance only by the card id in the path.
     * Each decodes into the same response model.
     */
    @POST("card/{card_id}/allowance/pause")
    fun pauseAllowance(@Path("card_id") cardId: Int): Single<Result<PauseResumeAllowanceResponse>>

    @POST("card/{card_id}/allowance/resume")
    fun resumeAllowance(@Path("card_id") cardId: Int): Single<Result<PauseResumeAllowanceResponse>>

    @POST("card/{card_id}/allowance/resume-schedule")
    fun resumeScheduledAllowance(@Path("card_id") cardId: Int): Single<Result<PauseResumeAllowanceResponse>>

    /**
     * Unlike the form calls, the request object is serialized whole into the body by the Retrofit
     * converter. Null handling here follows that converter rather than the dropping of null
     * fields.
     */
    @POST("card/{card_id}/allowance")
    fun createAllowances(
        @Path("card_id") cardId: Int,
        @Body allowanceRequest: AllowanceApiDao
    ): Single<Result<AllowancesResponse>>

    /**
     * The updateAllowance overloads resolve by body type. An AllowancePayoutUpdateRequest goes out
     * as a PUT, and an AllowanceUpdateRequest as a POST, to the same path.
     */
    @PUT("card/{card_id}/allowance")
    fun updateAllowance(
        @Path("card_id") cardId: Int,
        @Body payoutTypeUpdateRequest: AllowancePayoutUpdateRequest
    ): Single<Result<AllowanceResponse>>

    /**
     * POSTs to the same path as createAllowances and is told apart from it only by its body type
     * and the response model it parses.
     */
    @POST("card/{card_id}/allowance")
    fun updateAllowance(
        @Path("card_id") cardId: Int,
        @Body allowanceUpdateRequest: AllowanceUpdateRequest
    ): Single<Result<AllowanceResponse>>

    /**
     * Decodes into AllowancesResponse, the same model createAllowances uses.
     */
    @DELETE("card/{card_id}/allowance")
    fun deleteAllowance(@Path("card_id") cardId: Int): Single<Result<AllowancesResponse>>

    /**
     * isRestricted defaults to false rather than null, so omitting it sends is_restricted=false,
     * and only an explicit null drops the field. The path keeps its trailing slash, and the
     * response parses directly into SpendingRule.
     */
    @FormUrlEncoded
    @PATCH("card/{card_id}/rule/{rule_id}/is-restricted/")
    fun restrictSpendingRule(
        @Path("card_id") cardId: Int,
        @Path("rule_id") ruleId: Int,
        @Field("is_restricted") isRestricted: Boolean? = false
    ): Single<Result<SpendingRule>>
}
