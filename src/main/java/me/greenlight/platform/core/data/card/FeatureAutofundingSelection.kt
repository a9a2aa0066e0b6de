package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as c_2

/**
 * Because the properties are vars, the generated hashCode changes when they are changed. Do not
 * mutate an instance while it is stored in a hashed collection.
 */
data class FeatureAutofundingSelection(
    @field:c_2("type")
    var type: String? = null,
    @field:c_2("id")
    var id: Int? = null,
    @field:c_2("title")
    var title: String? = null,
    @field:c_2("subtitle")
    var subtitle: String? = null,
    @field:c_2("vendor")
    var vendor: String? = null
) {
    /**
     * The companion object is empty, but it lets extension members be declared on
     * FeatureAutofundingSelection.Companion.
     */
    companion object
}
