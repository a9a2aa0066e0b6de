package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every parameter has a default, so a no-argument constructor exists, and any field left unset
 * stays null.
 */
data class RiskProfile(@JsonKey("id") var id: Int? = null,
                       @JsonKey("name") var name: String? = null)
