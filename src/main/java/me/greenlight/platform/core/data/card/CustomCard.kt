package me.greenlight.platform.core.data.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property defaults to null, so CustomCard() with no arguments is valid. Parcelize generates
 * the Parcelable code from the constructor properties.
 */
@Parcelize
data class CustomCard(
    val state: CustomCardState? = null,
    @field:c_2("order_hash")
    val orderHash: String? = null
) : Parcelable
