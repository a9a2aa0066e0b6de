package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

/** A collection of [SpendingRule]s.  */
data class CardRulesResponse(
    @field:SerializedName("rules") val rules: List<SpendingRule>? = null,
    // Whether these rules came from a cache; not mapped to a JSON key
    var cached: Boolean = false
) {

    /**
     * The semicolon is optional; this empty companion only gives extension functions a receiver.
     */
    companion object;
}
