/*
 * Wraps one BigDecimal amount in a Parcelable data class so it can be passed through a Bundle.
 */
package me.greenlight.movemoney.ui.enteramount

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterAmountResult(val amount: BigDecimal) : Parcelable
