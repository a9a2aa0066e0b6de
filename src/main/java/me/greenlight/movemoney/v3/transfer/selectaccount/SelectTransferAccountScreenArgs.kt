/*
 * A Parcelable input for the selection screen, holding a title, an account role and the sections
 * to list.
 */
package me.greenlight.movemoney.v3.transfer.selectaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectTransferAccountScreenArgs(
    val title: String,
    val role: AccountRole,
    val sections: List<AccountsSection>,
) : Parcelable
