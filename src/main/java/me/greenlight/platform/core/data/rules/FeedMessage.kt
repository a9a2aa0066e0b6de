package me.greenlight.platform.core.data.rules

import java.math.BigDecimal
import java.util.Date

import com.google.gson.annotations.SerializedName as JsonName

data class FeedMessage(
    @JsonName("id")
    val id: Int?,
    @JsonName("type")
    val type: String?,
    @JsonName("message")
    val message: String?,
    @JsonName("details_message")
    val detailsMessage: String?,
    @JsonName("amount")
    val amount: BigDecimal?,
    @JsonName("date")
    val date: Date?,
    @JsonName("text_color")
    val textColor: String?,
    @JsonName("bullet_color")
    val bulletColor: String?,
    @JsonName("user_id")
    val userId: Int?,
    @JsonName("image_uid")
    val imageUid: String?,
    val imageUrl: String?,
    @JsonName("user_name")
    val userName: String?
)
