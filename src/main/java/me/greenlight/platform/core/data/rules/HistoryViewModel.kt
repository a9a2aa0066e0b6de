package me.greenlight.platform.core.data.rules

import android.os.Parcelable

import java.math.BigDecimal
import java.util.Date

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as JsonName

@Parcelize
data class HistoryViewModel(
    @JsonName("id")
    val id: Int?,
    @JsonName("message")
    val message: String?,
    @JsonName("details_message")
    val detailsMessage: String?,
    @JsonName("message_type")
    val messageType: String?,
    @JsonName("subject")
    val subject: String?,
    @JsonName("subject_id")
    val subjectId: BigDecimal?,
    @JsonName("subject_is_source")
    val subjectIsSource: Boolean?,
    @JsonName("type")
    val type: String?,
    @JsonName("status")
    val status: String?,
    @JsonName("transaction_type")
    val transactionType: String?,
    @JsonName("image_uid")
    val imageUid: String?,
    @JsonName("user_id")
    val userId: BigDecimal?,
    @JsonName("user_name")
    val userName: String?,
    @JsonName("amount")
    val amount: BigDecimal?,
    @JsonName("date")
    val date: Date?,
    @JsonName("bullet_color")
    val bulletColor: String?,
    @JsonName("text_color")
    val textColor: String?,
    val isDebit: Boolean? = null
) : Parcelable
