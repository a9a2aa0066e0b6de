/*
 * Resolves a feature toggle's value from a list of data sources. The highest-priority source that
 * lists the toggle's name supplies the result. When no source lists it, a result is built from the
 * toggle's own default value.
 */
package me.greenlight.platform.featuretoggle

import me.greenlight.platform.foundation.featuretoggle.FeatureToggle
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleResult

class BaseFeatureToggleProvider(
    private val dataSources: List<FeatureToggleDataSource>
) : FeatureToggleProvider {
    companion object {
        const val TAG = "FeatureToggle"
    }

    override fun provide(toggle: FeatureToggle): FeatureToggleResult {
        // Sorting is descending, so a source with priority 10 is checked before one with 5. The
        // sort is stable, so among equal priorities the source earlier in the list wins.
        val dataSource =
            dataSources
                .sortedByDescending(FeatureToggleDataSource::priority)
                .firstOrNull { dataSource ->
                    dataSource.featureToggleResults.map { it.name }.contains(toggle.name)
                }

        return dataSource
            ?.featureToggleResults
            ?.firstOrNull { featureToggleResult -> featureToggleResult.name == toggle.name }
            ?: FeatureToggleResult(
                toggle.name,
                toggle.defaultValue
            )
    }

    /**
     * A source for feature toggles. They are sorted by priority for the [provide] method.
     */
    interface FeatureToggleDataSource {
        val featureToggleResults: List<FeatureToggleResult>
        val priority: Int
    }
}
