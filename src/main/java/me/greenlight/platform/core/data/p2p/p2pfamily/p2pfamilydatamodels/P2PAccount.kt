/*
 * An account with its id, title and balance, read from JSON by Gson and Parcelable so it can
 * travel between Android components.
 */
package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class P2PAccount(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("balance")
    val balance: P2PPaymentAmount,
) : Parcelable
