/*
 * A Parcelable pairing of the chosen account id with its account role.
 */
package me.greenlight.movemoney.v3.transfer.selectaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectTransferAccountResult(
    val accountId: String,
    val accountRole: AccountRole,
) : Parcelable
