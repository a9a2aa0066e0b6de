/*
 * Holds optional minimum load amounts read from settings JSON, with accessors that fall back to a
 * caller-supplied default.
 */
package me.greenlight.platform.core.data.user.registration

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class AppSettings(
    @SerializedName("min_debit_load_amount")
    val minDebitLoadAmountValue: BigDecimal?,
    @SerializedName("min_ach_load_amount")
    val minAchLoadAmountValue: BigDecimal?
) {
    /**
     * If min_debit_load_amount was absent, calling with 10 returns 10.
     */
    fun minDebitLoadAmount(defaultValue: BigDecimal): BigDecimal = minDebitLoadAmountValue ?: defaultValue
    fun minAchLoadAmount(defaultValue: BigDecimal): BigDecimal = minAchLoadAmountValue ?: defaultValue

}
