/*
 * Maps profile user action type strings to constants via Gson's SerializedName.
 * ProfileUserActionResponse parcels this enum by constant name.
 */
package me.greenlight.platform.core.data.user.actions

import com.google.gson.annotations.SerializedName

enum class UserActionProfileType(val value: String) {

  @SerializedName("SendMoneyToKidProfile")
  SEND_MONEY_TO_KID_PROFILE("SendMoneyToKidProfile"),

  @SerializedName("CreateLoginForKid")
  CREATE_LOGIN_FOR_KID("CreateLoginForKid"),

  @SerializedName("CreateInvestProfileELO")
  CREATE_INVEST_PROFILE_ELO("CreateInvestProfileELO"),

  @SerializedName("FirstAppOpen")
  FIRST_APP_OPEN("FirstAppOpen");

  companion object {
    /**
     * Every constant has a branch here, so only a null type reaches else and returns an empty
     * string.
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
