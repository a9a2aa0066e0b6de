package me.greenlight.platform.core.data.user.features

import com.google.gson.JsonObject as l_2

/**
 * One entry of BrazeEligibilityRequest; keyValuePairs stays an l_2 from com.google.gson.
 */
data class Card(
    val id: String,
    val keyValuePairs: l_2
)
