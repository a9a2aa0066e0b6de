/*
 * Asks the provider for the toggle's current state and returns its isEnabled flag.
 */
package me.greenlight.common.extensions

import me.greenlight.platform.foundation.featuretoggle.FeatureToggle
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider

fun FeatureToggleProvider.isFeatureToggleEnabled(toggle: FeatureToggle) = provide(toggle).isEnabled
