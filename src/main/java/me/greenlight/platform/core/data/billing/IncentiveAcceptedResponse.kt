/*
 * Parcelable incentive-check result, storable in a Bundle or Intent.
 */
package me.greenlight.platform.core.data.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class IncentiveAcceptedResponse(
    val incentiveAccepted: Boolean
) : Parcelable
