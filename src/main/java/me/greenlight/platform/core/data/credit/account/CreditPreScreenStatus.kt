/*
 * Pre-screen states; each SerializedName gives the lowercase snake_case JSON value Gson uses for
 * that constant.
 */
package me.greenlight.platform.core.data.credit.account

import com.google.gson.annotations.SerializedName

enum class CreditPreScreenStatus {
    @SerializedName("invalid") INVALID,
    @SerializedName("offer_accepted_by_customer") OFFER_ACCEPTED_BY_CUSTOMER,
    @SerializedName("pre_qualified") PRE_QUALIFIED
}
