/*
 * Parcelable holder for a description, carried as MoveFundsBody.extras.
 */
package me.greenlight.platform.core.data.movefunds

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Extras(
    val description: String
) : Parcelable
