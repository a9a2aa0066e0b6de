package com.banking.bankinglibrary.model.JSON.userConfiguration

/**
 * The user's Zelle settings for the Pridalia Zelle SDK: the application name, the SDK's base URL,
 * the institution id and the product.
 */
data class PridaliaZelleConfiguration(
    val applicationName: String? = null,
    val baseURL: String? = null,
    val institutionId: String? = null,
    val product: String? = null
) : FeatureConfiguration
