/*
 * Builds the single FeatureToggleProvider from a Dagger multibound set of data sources. This
 * module adds two sources to that set. One is fixed and always enables authenticationV2. The other
 * turns the partner-supplied feature flags into toggle results. Both use priority 10_000, so a
 * partner flag with the same name as authenticationV2 is tied with the fixed entry.
 */
package me.greenlight.partner.di

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Singleton

import me.greenlight.partner.features.GreenlightSDKFeatureFlags
import me.greenlight.partner.features.LocalFeatureToggleDataSource
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.authentication.migration.AuthenticationFeatureToggle
import me.greenlight.platform.featuretoggle.BaseFeatureToggleProvider
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleResult

@ExcludeFromGeneratedCoverageReport
@Module
class FeatureToggleModule {

    @Singleton
    @Provides
    fun provideFeatureToggleProvider(
        dataSources: Set<
            @JvmSuppressWildcards
            BaseFeatureToggleProvider.FeatureToggleDataSource
            >
    ): FeatureToggleProvider = BaseFeatureToggleProvider(dataSources.toList())

    /**
     * This source holds exactly one result: authenticationV2 set to enabled, whatever the partner
     * config says.
     */
    @Singleton
    @Provides
    @IntoSet
    fun provideLocalSDKFeaturesDataSources(): BaseFeatureToggleProvider.FeatureToggleDataSource =
        LocalFeatureToggleDataSource(
            featureToggleResults = listOf(
                FeatureToggleResult(
                    name = AuthenticationFeatureToggle.authenticationV2.name,
                    isEnabled = true
                )
            ),
            priority = 10_000
        )

    /**
     * A null config or a null features list gives a source with no results. Otherwise each feature
     * maps one to one, for example a feature with enabled false becomes FeatureToggleResult(name,
     * false).
     */
    @Singleton
    @Provides
    @IntoSet
    fun providePartnerFeaturesDataSources(
        config: GreenlightSDKFeatureFlags?
    ): BaseFeatureToggleProvider.FeatureToggleDataSource =
        LocalFeatureToggleDataSource(
            featureToggleResults = config?.features?.map { feature ->
                FeatureToggleResult(
                    name = feature.name,
                    isEnabled = feature.enabled
                )
            } ?: listOf(),
            priority = 10_000
        )
}
