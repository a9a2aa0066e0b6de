/*
 * Status inside each contact match; Gson maps the lowercase JSON strings to these constants.
 */
package me.greenlight.platform.core.data.referral

import com.google.gson.annotations.SerializedName

public enum class ReferralEligibility {
  @SerializedName("not_eligible") NOT_ELIGIBLE,

  @SerializedName("eligible") ELIGIBLE,

  @SerializedName("uses_greenlight") USES_GREENLIGHT,
}
