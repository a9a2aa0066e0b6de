/*
 * Mutable autofunding choice that Gson fills from type, id, title, subtitle and vendor; every
 * field is a nullable var that defaults to null.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class FeatureAutofundingSelection(
    @field:SerializedName("type")
    var type: String? = null,
    @field:SerializedName("id")
    var id: Int? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("subtitle")
    var subtitle: String? = null,
    @field:SerializedName("vendor")
    var vendor: String? = null
) {
    companion object
}
