/*
 * Parcelable so it can travel in Bundles; only image_url is renamed for JSON, and imageId keeps
 * its property name.
 */
package me.greenlight.platform.core.data.card

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionImage(
    @SerializedName("image_url") val imageUrl: String,
    val imageId: Int,
) : Parcelable
