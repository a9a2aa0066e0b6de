package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is mutable and defaults to null, so an empty instance can be built and filled later.
 */
data class Source (
    @JsonKey("type")
    var type      : String? = null,
    @JsonKey("id")
    var id        : Int?    = null,
    @JsonKey("title")
    var title     : String? = null,
    @JsonKey("subtitle")
    var subtitle  : String? = null,
    @JsonKey("vendor")
    var vendor    : String? = null
) {
    companion object {}
}
