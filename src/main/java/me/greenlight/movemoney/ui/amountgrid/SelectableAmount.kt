/*
 * Models the amounts a user can pick: fixed singletons plus a Custom value, shown as currency, or
 * as "Other" for a zero Custom. getCannedAmounts appends one trailing entry to cannedAmounts, and
 * getSelectedCannedAmount maps an amount back onto a canned entry by its display string.
 */
package me.greenlight.movemoney.ui.amountgrid

import java.math.BigDecimal
import kotlinx.collections.immutable.PersistentList
import me.greenlight.common.extensions.formatToUSCurrency
import me.greenlight.common.extensions.isZero
import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.platform.foundation.Analytics

sealed class SelectableAmount {

    abstract val amount: BigDecimal

    fun displayValue(): String {

        return when {
            this is Custom && amount.isZero() -> "Other"
            else -> amount.formatToUSCurrency(true)
        }
    }

    /**
     * When the selection is Custom, the receiver is appended so the typed amount stays in the
     * list; otherwise a zero Custom is appended, which displays as "Other". add returns a new
     * list.
     */
    fun getCannedAmounts(selectedAmount: SelectableAmount?): PersistentList<SelectableAmount> {

        return when {
            selectedAmount != null && selectedAmount is Custom -> { cannedAmounts.add(this) }
            else -> cannedAmounts.add(Custom(BigDecimal.ZERO))
        }
    }

    fun getSelectedCannedAmount(analytics: Analytics? = null): SelectableAmount {
        // Matches by formatted string rather than equals, so the first canned entry that formats
        // the same as the receiver is returned in its place.
        cannedAmounts.forEach { canned ->
            if (displayValue() == canned.displayValue()) {
                analytics?.run {
                    MoneyMoveAnalytics.cannedAmountSelectedEvent(this, this@SelectableAmount.amount.toString())
                }

                return canned
            }
        }

        return this
    }

    object Five : SelectableAmount() {
        /**
         * BigDecimal(5.0) is exact: value 5, scale 0.
         */
        override val amount: BigDecimal = BigDecimal(5.0)
    }

    object Ten : SelectableAmount() {
        override val amount: BigDecimal = BigDecimal(10.0)
    }

    object Fifteen : SelectableAmount() {
        override val amount: BigDecimal = BigDecimal(15.0)
    }

    object Twenty : SelectableAmount() {
        override val amount: BigDecimal = BigDecimal(20.0)
    }

    object Fifty : SelectableAmount() {
        override val amount: BigDecimal = BigDecimal(50.0)
    }

    data class Custom(override val amount: BigDecimal) : SelectableAmount()
}
