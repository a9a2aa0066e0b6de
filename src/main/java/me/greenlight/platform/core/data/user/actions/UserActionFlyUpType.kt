/*
 * Lists the fly-up user action kinds. Each constant keeps its wire string both as value and as the
 * Gson SerializedName used when parsing JSON.
 */
package me.greenlight.platform.core.data.user.actions

import com.google.gson.annotations.SerializedName

enum class UserActionFlyUpType(val value: String) {
  @SerializedName("CreditAuthUserOnboardingFlyUp")
  TYPE_AUTHORIZED_USER("CreditAuthUserOnboardingFlyUp"),

  @SerializedName("ParentReferralPayoutCompleted")
  TYPE_PARENT_REFERRAL_PAYOUT_COMPLETED("ParentReferralPayoutCompleted"),

  @SerializedName("SavingsToInvestUpgradeFlyUp")
  TYPE_SAVING_REWARD_FLY_UP("SavingsToInvestUpgradeFlyUp");
}
