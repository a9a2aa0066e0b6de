/*
 * Custom card state and order hash, both null by default; Gson reads the hash from "order_hash".
 */
package me.greenlight.platform.core.data.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class CustomCard(
    val state: CustomCardState? = null,
    @field:SerializedName("order_hash")
    val orderHash: String? = null
) : Parcelable
