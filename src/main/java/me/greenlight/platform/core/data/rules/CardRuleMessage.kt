package me.greenlight.platform.core.data.rules

import java.math.BigDecimal
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Spending rule message.
 */
data class CardRuleMessage(
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("message_type") val messageType: String?,
    @field:SerializedName("amount") val amount: BigDecimal?,
    @field:SerializedName("date") val date: Date?,
    @field:SerializedName("text_color") val textColor: String?,
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("transaction_type") val transactionType: String?,
    @field:SerializedName("bullet_color") val bulletColor: String?,
    @field:SerializedName("user_id") val userId: Int?,
    @field:SerializedName("image_uid") val imageUid: String?,
    val imageUrl: String?,
    @field:SerializedName("user_name") val userName: String?,
    @field:SerializedName("store_name") val storeName: String?,

    @field:SerializedName("is_debit") val isDebit: Boolean? = null
)
