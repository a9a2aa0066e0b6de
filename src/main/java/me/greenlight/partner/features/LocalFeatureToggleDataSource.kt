/*
 * Data source for BaseFeatureToggleProvider that exposes a fixed list of toggle results and a
 * priority, both set once at construction.
 */
package me.greenlight.partner.features

import me.greenlight.platform.featuretoggle.BaseFeatureToggleProvider
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleResult

class LocalFeatureToggleDataSource(
    override val featureToggleResults: List<FeatureToggleResult>,
    override val priority: Int
) : BaseFeatureToggleProvider.FeatureToggleDataSource
