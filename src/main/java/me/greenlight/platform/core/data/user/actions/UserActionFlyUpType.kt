package me.greenlight.platform.core.data.user.actions

import com.google.gson.annotations.SerializedName as c_2

enum class UserActionFlyUpType(val value: String) {
  /**
   * Each annotation string equals the constant's value; editing only one makes them disagree.
   */
  @c_2("CreditAuthUserOnboardingFlyUp")
  TYPE_AUTHORIZED_USER("CreditAuthUserOnboardingFlyUp"),

  @c_2("ParentReferralPayoutCompleted")
  TYPE_PARENT_REFERRAL_PAYOUT_COMPLETED("ParentReferralPayoutCompleted"),

  @c_2("SavingsToInvestUpgradeFlyUp")
  TYPE_SAVING_REWARD_FLY_UP("SavingsToInvestUpgradeFlyUp");
}
