package com.banking.nydig.network.models.response

/** Which crypto features the institution turns on. */
data class FeatureConfigsModel(
    val buyEnabled: Boolean = false,
    val sellEnabled: Boolean = false,
)
