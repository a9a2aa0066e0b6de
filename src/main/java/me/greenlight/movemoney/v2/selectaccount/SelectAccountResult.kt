package me.greenlight.movemoney.v2.selectaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Result of selecting an account
 */
@Parcelize
data class SelectAccountResult(val accountId: String, val tag: String? = null) : Parcelable
