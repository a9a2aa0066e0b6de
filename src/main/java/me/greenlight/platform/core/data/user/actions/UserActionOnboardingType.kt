package me.greenlight.platform.core.data.user.actions

import com.google.gson.annotations.SerializedName as c_2

enum class UserActionOnboardingType(val value: String) {
  @c_2("VerifyFundingSourceDashboard")
  VERIFY_FUNDING_SOURCE("VerifyFundingSourceDashboard"),

  @c_2("SendMoneyToKidDashboard")
  SEND_MONEY_TO_KID("SendMoneyToKidDashboard"),

  @c_2("SetKidPinDashboard")
  SET_KID_PIN("SetKidPinDashboard"),

  @c_2("CreateLoginForKidDashboard")
  CREATE_LOGIN_FOR_KID("CreateLoginForKidDashboard"),

  @c_2("InvestProfileDashboard")
  INVEST_PROFILE_DASHBOARD("InvestProfileDashboard"),

  @c_2("IdentityTheftProtectionDashboard")
  IDENTITY_THEFT_PROTECTION("IdentityTheftProtectionDashboard"),

  @c_2("CreateInvestProfileELODashboard")
  CREATE_INVEST_PROFILE_ELO_DASHBOARD("CreateInvestProfileELODashboard"),

  @c_2("CardDeliveryTracker")
  CARD_DELIVERY_TRACKER("CardDeliveryTracker"),

  /**
   * Both this value and TYPE_SAFETY_SOS's also appear in UserActionRFYAndNotificationType, so one
   * string maps to a constant in each enum.
   */
  @c_2("UpgradePricingPlanCollisionDetection")
  TYPE_SAFETY_CRASH_DETECTION("UpgradePricingPlanCollisionDetection"),

  @c_2("UpgradePricingPlanSos")
  TYPE_SAFETY_SOS("UpgradePricingPlanSos"),

  @c_2("SOSEloTileDashboard")
  ACTIVE_SOS("SOSEloTileDashboard"),

  /**
   * Separate from TYPE_SAFETY_CRASH_DETECTION: the values differ, and only this one has a tile
   * name.
   */
  @c_2("CollisionDetectionDashboard")
  CRASH_DETECTION("CollisionDetectionDashboard");

  companion object {
    /**
     * Null and any type not listed, such as CARD_DELIVERY_TRACKER or the two TYPE_SAFETY_
     * constants, give an empty string.
     */
    fun getEloTileName(type: UserActionOnboardingType?): String {
      return when (type) {
        VERIFY_FUNDING_SOURCE -> {
          "Verify funding"
        }
        SEND_MONEY_TO_KID -> {
          "Send money"
        }
        CREATE_LOGIN_FOR_KID -> {
          "Create child login"
        }
        SET_KID_PIN -> {
          "Activate card"
        }
        INVEST_PROFILE_DASHBOARD -> {
          "Investing for parents"
        }
        IDENTITY_THEFT_PROTECTION -> "Identity protection"
        CREATE_INVEST_PROFILE_ELO_DASHBOARD -> "Investing for Kids"
        ACTIVE_SOS -> "Activate SOS"
        CRASH_DETECTION -> "Crash Detection"
        else -> {
          ""
        }
      }
    }
  }
}
