/*
 * A Parcelable titled group of selectable accounts that can be passed through Android bundles.
 */
package me.greenlight.movemoney.v3.transfer.selectaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountsSection(
    val title: String,
    val accounts: List<SelectableAccount>,
) : Parcelable
