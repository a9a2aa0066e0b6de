/*
 * Describes one history entry that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. Every property is nullable, so absent keys leave null rather than
 * failing.
 */
package me.greenlight.platform.core.data.rules

import android.os.Parcelable

import java.math.BigDecimal
import java.util.Date

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class HistoryViewModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("details_message")
    val detailsMessage: String?,
    @SerializedName("message_type")
    val messageType: String?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("subject_id")
    val subjectId: BigDecimal?,
    @SerializedName("subject_is_source")
    val subjectIsSource: Boolean?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("transaction_type")
    val transactionType: String?,
    @SerializedName("image_uid")
    val imageUid: String?,
    @SerializedName("user_id")
    val userId: BigDecimal?,
    @SerializedName("user_name")
    val userName: String?,
    @SerializedName("amount")
    val amount: BigDecimal?,
    @SerializedName("date")
    val date: Date?,
    @SerializedName("bullet_color")
    val bulletColor: String?,
    @SerializedName("text_color")
    val textColor: String?,
    val isDebit: Boolean? = null
) : Parcelable
