package com.banking.bankinglibrary.model.JSON.userConfiguration

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so any of the four images or links may be left out.
 */
data class TemplateCardConfiguration(
    @field:c_2("topImageUrl") val topImageUrl: String? = null,
    @field:c_2("topLinkUrl") val topLinkUrl: String? = null,
    @field:c_2("bottomImageUrl") val bottomImageUrl: String? = null,
    @field:c_2("bottomLinkUrl") val bottomLinkUrl: String? = null,
) : FeatureConfiguration
