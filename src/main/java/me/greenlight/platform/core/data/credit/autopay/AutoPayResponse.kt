/*
 * Pairs an optional autopay setup with the isAutoPay flag, and can be parcelled on Android.
 */
package me.greenlight.platform.core.data.credit.autopay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoPayResponse(
    val autopay: AutoPay?,
    val isAutoPay: Boolean
) : Parcelable
