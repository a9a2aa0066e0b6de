/*
 * Holds one setting entry: a string id and type, and an enabled flag.
 */
package me.greenlight.platform.core.data.savings

import com.google.gson.annotations.SerializedName

data class Setting(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("enabled")
    val enabled: Boolean
)
