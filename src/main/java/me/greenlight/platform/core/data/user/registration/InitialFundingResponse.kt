/*
 * Gson model for reading initial funding: the amount and an optional ACH-disabled message, each
 * null when missing.
 */
package me.greenlight.platform.core.data.user.registration

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class InitialFundingResponse(@SerializedName("amount") val amount: BigDecimal? = null,
        @SerializedName("ach_disabled_message") val achDisabledMessage: String? = null) {
}
