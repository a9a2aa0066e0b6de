package me.greenlight.platform.core.data.chores

import com.google.gson.annotations.SerializedName

/**
 * Each constant's SerializedName key is lowercase and separate from the constant's name.
 */
enum class ChoreType {
    @SerializedName("onetime")
    ONETIME,

    @SerializedName("standard")
    STANDARD,

    @SerializedName("custom")
    CUSTOM
}
