package me.greenlight.platform.core.data.user.actions

import com.google.gson.annotations.SerializedName as c_2

/**
 * ProfileUserActionResponse parcels this enum by constant name, so renaming a constant breaks
 * parcels written before.
 */
enum class UserActionProfileType(val value: String) {

  @c_2("SendMoneyToKidProfile")
  SEND_MONEY_TO_KID_PROFILE("SendMoneyToKidProfile"),

  @c_2("CreateLoginForKid")
  CREATE_LOGIN_FOR_KID("CreateLoginForKid"),

  @c_2("CreateInvestProfileELO")
  CREATE_INVEST_PROFILE_ELO("CreateInvestProfileELO"),

  @c_2("FirstAppOpen")
  FIRST_APP_OPEN("FirstAppOpen");

  companion object {
    /**
     * Null, or a constant added without a branch, yields an empty string.
     */
    fun getEloTileName(type: UserActionProfileType?): String {
      return when (type) {
        SEND_MONEY_TO_KID_PROFILE -> {
          "Send money"
        }
        CREATE_LOGIN_FOR_KID -> {
          "Create child login"
        }
        CREATE_INVEST_PROFILE_ELO -> {
          "Investing for Kids"
        }
        FIRST_APP_OPEN -> {
          "First App Open"
        }
        else -> {
          ""
        }
      }
    }
  }
}
