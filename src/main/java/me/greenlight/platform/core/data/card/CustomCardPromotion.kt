package me.greenlight.platform.core.data.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nothing here is nullable or defaulted. For Parcelize to build, PromotionProvider, PromotionImage
 * and PromotionState must all be parcelable types.
 */
@Parcelize
data class CustomCardPromotion(
    @field:c_2("name")
    val promotionProvider: PromotionProvider,
    @field:c_2("title_card_url")
    val campaignImageUrl: String,
    @field:c_2("images")
    val images: List<PromotionImage>,
    val state: PromotionState
) : Parcelable
