package me.greenlight.platform.core.data.user.registration

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName as c_2

data class AppSettings(
    @c_2("min_debit_load_amount")
    val minDebitLoadAmountValue: BigDecimal?,
    @c_2("min_ach_load_amount")
    val minAchLoadAmountValue: BigDecimal?
) {
    /**
     * The server value wins when present, so a null minimum with a default of 10 returns 10.
     */
    fun minDebitLoadAmount(defaultValue: BigDecimal): BigDecimal = minDebitLoadAmountValue ?: defaultValue
    fun minAchLoadAmount(defaultValue: BigDecimal): BigDecimal = minAchLoadAmountValue ?: defaultValue

}
