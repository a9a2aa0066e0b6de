/*
 * Holds optional top and bottom image and link URLs for a card, each read by Gson from the
 * same-named JSON key and left null when absent.
 */
package com.banking.bankinglibrary.model.JSON.userConfiguration

import com.google.gson.annotations.SerializedName

data class TemplateCardConfiguration(
    @field:SerializedName("topImageUrl") val topImageUrl: String? = null,
    @field:SerializedName("topLinkUrl") val topLinkUrl: String? = null,
    @field:SerializedName("bottomImageUrl") val bottomImageUrl: String? = null,
    @field:SerializedName("bottomLinkUrl") val bottomLinkUrl: String? = null,
) : FeatureConfiguration
