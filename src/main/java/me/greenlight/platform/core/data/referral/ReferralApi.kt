package me.greenlight.platform.core.data.referral

import retrofit2.Response as OtpRequestCallback
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET as Get
import retrofit2.http.Path
import retrofit2.http.POST as Post

internal interface ReferralApi {
  /**
   * All contacts go in one request, and the results come back as a list of
   * ContactMatchingResponse.
   */
  @Post(value = "referrals/contacts")
  public fun matchContacts(
    @Body request: List<ReferralContact>,
  ): Call<OtpRequestCallback<List<ContactMatchingResponse>>>

  @Get(value = "referral-experience")
  public fun getReferralExperience(): Call<OtpRequestCallback<ReferralExperienceResponse>>

  @Get(value = "referrals/history")
  public fun getReferralsHistory(): Call<OtpRequestCallback<ReferralsHistoryResponse>>

  @Get(value = "campaign/shareable-link/{campaignId}")
  public fun getShareableLink(
    @Path(value = "campaignId") campaignId: String,
  ): Call<OtpRequestCallback<CampaignShareableLinkResponse>>

  /**
   * Suspend endpoints return the body directly, without the OtpRequestCallback envelope that the
   * Call-based ones use.
   */
  @Get(value = "referral-experience/promote")
  public suspend fun getPromoteReferralExperience(): PromoteReferralExperienceResponse

  @Get(value = "referral-experience/dashboard")
  public suspend fun getReferralDashboardExperience(): ReferralDashboardResponse

  @Get(value = "referral-experience/reward-acceptance/{rewardId}")
  public suspend fun getRewardAcceptance(
    @Path(value = "rewardId") rewardId: String,
  ): RewardAcceptanceResponse

  @Get(value = "referral-experience/flyup/{rewardType}/{flyupType}/{rewardId}")
  public suspend fun getRewardFlyup(
    @Path(value = "flyupType") subtype: String,
    @Path(value = "rewardId") rewardId: String,
    @Path(value = "rewardType") rewardType: String = "cash",
  ): RewardFlyupResponse

  @Post(value = "referrals/reminder")
  public fun sendRewardReminder(
    @Body request: ReferralReminderRequest,
  ): Call<OtpRequestCallback<Any>>

  @Post(value = "referrals/reward/approval")
  public fun completeReward(
    @Body request: ReferralRewardApprovalRequest,
  ): Call<OtpRequestCallback<Any>>

  @Get(value = "referral-experience/settings")
  public suspend fun getReferralSettings(): ReferralSettingsResponse
}
