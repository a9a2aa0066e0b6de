package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as JsonKey

// Possible states of a spend component.
enum class SpendComponentState(val state: String) {
    /**
     * Each constant's JSON key equals its state string, so keep the two identical.
     */
    @JsonKey("enabled") ENABLED("enabled"),
    @JsonKey("disabled") DISABLED("disabled"),
    @JsonKey("hidden") HIDDEN("hidden")
}
