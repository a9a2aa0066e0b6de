package me.greenlight.platform.core.data.user.features

import com.google.gson.JsonObject

/**
 * One entry of BrazeEligibilityRequest; keyValuePairs stays a JsonObject from com.google.gson.
 */
data class Card(
    val id: String,
    val keyValuePairs: JsonObject
)
