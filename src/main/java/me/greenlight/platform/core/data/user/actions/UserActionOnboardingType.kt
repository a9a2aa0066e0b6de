/*
 * Maps onboarding user action type strings from JSON to constants through Gson's SerializedName,
 * keeping the same string in value. getEloTileName then gives each type a display title for an
 * onboarding tile.
 */
package me.greenlight.platform.core.data.user.actions

import com.google.gson.annotations.SerializedName

enum class UserActionOnboardingType(val value: String) {
  @SerializedName("VerifyFundingSourceDashboard")
  VERIFY_FUNDING_SOURCE("VerifyFundingSourceDashboard"),

  @SerializedName("SendMoneyToKidDashboard")
  SEND_MONEY_TO_KID("SendMoneyToKidDashboard"),

  @SerializedName("SetKidPinDashboard")
  SET_KID_PIN("SetKidPinDashboard"),

  @SerializedName("CreateLoginForKidDashboard")
  CREATE_LOGIN_FOR_KID("CreateLoginForKidDashboard"),

  @SerializedName("InvestProfileDashboard")
  INVEST_PROFILE_DASHBOARD("InvestProfileDashboard"),

  @SerializedName("IdentityTheftProtectionDashboard")
  IDENTITY_THEFT_PROTECTION("IdentityTheftProtectionDashboard"),

  @SerializedName("CreateInvestProfileELODashboard")
  CREATE_INVEST_PROFILE_ELO_DASHBOARD("CreateInvestProfileELODashboard"),

  @SerializedName("CardDeliveryTracker")
  CARD_DELIVERY_TRACKER("CardDeliveryTracker"),

  /**
   * The same wire string is also declared in
   * UserActionRFYAndNotificationType.TYPE_SAFETY_CRASH_DETECTION, so either enum can parse it.
   */
  @SerializedName("UpgradePricingPlanCollisionDetection")
  TYPE_SAFETY_CRASH_DETECTION("UpgradePricingPlanCollisionDetection"),

  @SerializedName("UpgradePricingPlanSos")
  TYPE_SAFETY_SOS("UpgradePricingPlanSos"),

  @SerializedName("SOSEloTileDashboard")
  ACTIVE_SOS("SOSEloTileDashboard"),

  @SerializedName("CollisionDetectionDashboard")
  CRASH_DETECTION("CollisionDetectionDashboard");

  companion object {
    /**
     * Returns the tile title for a type. A null type, CARD_DELIVERY_TRACKER,
     * TYPE_SAFETY_CRASH_DETECTION and TYPE_SAFETY_SOS all fall to else and return an empty string.
     * A new constant added without a branch here also yields an empty string.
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
        // SET_KID_PIN is titled Activate card rather than after its own name.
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
