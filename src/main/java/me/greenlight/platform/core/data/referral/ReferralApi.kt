/*
 * Declares the referral endpoints for Retrofit. Call-returning methods must be executed or
 * enqueued by the caller. Suspend methods run inside a coroutine.
 */
package me.greenlight.platform.core.data.referral

import retrofit2.Response
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

internal interface ReferralApi {
  /**
   * Posts the whole contact list in one request body and answers with a list of
   * contact-eligibility pairs.
   */
  @POST(value = "referrals/contacts")
  public fun matchContacts(
    @Body request: List<ReferralContact>,
  ): Call<Response<List<ContactMatchingResponse>>>

  @GET(value = "referral-experience")
  public fun getReferralExperience(): Call<Response<ReferralExperienceResponse>>

  @GET(value = "referrals/history")
  public fun getReferralsHistory(): Call<Response<ReferralsHistoryResponse>>

  /**
   * campaignId is substituted into the URL path, so it must be the raw identifier.
   */
  @GET(value = "campaign/shareable-link/{campaignId}")
  public fun getShareableLink(
    @Path(value = "campaignId") campaignId: String,
  ): Call<Response<CampaignShareableLinkResponse>>

  /**
   * Suspend endpoints return the body directly, without the Response envelope that the
   * Call-based ones use.
   */
  @GET(value = "referral-experience/promote")
  public suspend fun getPromoteReferralExperience(): PromoteReferralExperienceResponse

  @GET(value = "referral-experience/dashboard")
  public suspend fun getReferralDashboardExperience(): ReferralDashboardResponse

  @GET(value = "referral-experience/reward-acceptance/{rewardId}")
  public suspend fun getRewardAcceptance(
    @Path(value = "rewardId") rewardId: String,
  ): RewardAcceptanceResponse

  /**
   * Path values bind by name, not by argument order, so subtype fills flyupType. A caller that
   * omits rewardType sends cash as the first segment.
   */
  @GET(value = "referral-experience/flyup/{rewardType}/{flyupType}/{rewardId}")
  public suspend fun getRewardFlyup(
    @Path(value = "flyupType") subtype: String,
    @Path(value = "rewardId") rewardId: String,
    @Path(value = "rewardType") rewardType: String = "cash",
  ): RewardFlyupResponse

  /**
   * The reply body is typed Any, so no response model is declared for it.
   */
  @POST(value = "referrals/reminder")
  public fun sendRewardReminder(
    @Body request: ReferralReminderRequest,
  ): Call<Response<Any>>

  @POST(value = "referrals/reward/approval")
  public fun completeReward(
    @Body request: ReferralRewardApprovalRequest,
  ): Call<Response<Any>>

  /**
   * Returns the parsed settings body directly, as the other suspend endpoints do.
   */
  @GET(value = "referral-experience/settings")
  public suspend fun getReferralSettings(): ReferralSettingsResponse
}
