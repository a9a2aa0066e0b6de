package me.greenlight.platform.core.data.rules

import java.math.BigDecimal
import java.util.Date

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Spending rule message.
 */
data class CardRuleMessage(
    @field:JsonName("id") val id: Int?,
    @field:JsonName("type") val type: String?,
    @field:JsonName("message") val message: String?,
    @field:JsonName("message_type") val messageType: String?,
    @field:JsonName("amount") val amount: BigDecimal?,
    @field:JsonName("date") val date: Date?,
    @field:JsonName("text_color") val textColor: String?,
    @field:JsonName("status") val status: String?,
    @field:JsonName("transaction_type") val transactionType: String?,
    @field:JsonName("bullet_color") val bulletColor: String?,
    @field:JsonName("user_id") val userId: Int?,
    @field:JsonName("image_uid") val imageUid: String?,
    val imageUrl: String?,
    @field:JsonName("user_name") val userName: String?,
    @field:JsonName("store_name") val storeName: String?,

    @field:JsonName("is_debit") val isDebit: Boolean? = null
)
