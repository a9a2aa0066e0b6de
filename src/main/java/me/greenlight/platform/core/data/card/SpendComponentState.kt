/*
 * Gson maps each constant by its SerializedName; state repeats that string, and an unknown value
 * deserializes to null.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

// Possible states of a spend component.
enum class SpendComponentState(val state: String) {
    @SerializedName("enabled") ENABLED("enabled"),
    @SerializedName("disabled") DISABLED("disabled"),
    @SerializedName("hidden") HIDDEN("hidden")
}
