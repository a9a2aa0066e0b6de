/*
 * One custom card promotion that Gson reads and Parcelize can pass along: JSON "name" fills the
 * provider, "title_card_url" the campaign image URL, and "state" the state.
 */
package me.greenlight.platform.core.data.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class CustomCardPromotion(
    @field:SerializedName("name")
    val promotionProvider: PromotionProvider,
    @field:SerializedName("title_card_url")
    val campaignImageUrl: String,
    @field:SerializedName("images")
    val images: List<PromotionImage>,
    val state: PromotionState
) : Parcelable
