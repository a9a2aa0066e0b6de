/*
 * Gson model of one features response, holding the Feature list plus total item and page counts
 * from the server.
 */
package me.greenlight.platform.core.data.user.features

import com.google.gson.annotations.SerializedName

data class SubscriptionFeatures(
    @SerializedName("features")
    val features: List<Feature>,
    @SerializedName("total_items")
    val totalItems: Int,
    @SerializedName("total_pages")
    val totalPages: Int
)
