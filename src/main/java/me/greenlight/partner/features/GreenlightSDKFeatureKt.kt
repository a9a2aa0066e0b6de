/*
 * Turns an SDK feature into a platform FeatureToggle, passing its name and enabled flag through
 * with an empty string in the middle slot.
 */
@file:JvmName("GreenlightSDKFeatureKt")

package me.greenlight.partner.features

import me.greenlight.platform.foundation.featuretoggle.FeatureToggle

fun GreenlightSDKFeature.toFeatureToggle(): FeatureToggle {
    return FeatureToggle(
        name,
        "",
        enabled
    )
}
