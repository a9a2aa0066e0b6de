/*
 * Gson model of a feature's definition, which maps the domain, id and name JSON fields.
 */
package me.greenlight.platform.core.data.user.features

import com.google.gson.annotations.SerializedName

data class FeatureDefinition(
    @SerializedName("domain")
    val domain: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
