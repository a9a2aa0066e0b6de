/*
 * Holds a merchant's name, category and mailing address as a Parcelable value, each of which may
 * be null.
 */
package me.greenlight.platform.core.data.credit.transactions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import me.greenlight.platform.core.data.credit.MailingAddress

@Parcelize
data class MerchantDTO(
    val name: String?,
    val category: String?,
    val address: MailingAddress?
 ) : Parcelable
