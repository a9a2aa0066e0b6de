/*
 * Turns the partner's GreenlightSDKFeatureFlags into a feature-toggle data source through
 * FeatureToggleModule. The flags are fetched from configProvider on each get(), which is why the
 * component wraps both this factory and the flags provider in DoubleCheck, so that each is built
 * only once.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.partner.features.GreenlightSDKFeatureFlags;
import me.greenlight.platform.featuretoggle.BaseFeatureToggleProvider;

public final class FeatureToggleModule_ProvidePartnerFeaturesDataSourcesFactory implements Factory<BaseFeatureToggleProvider.FeatureToggleDataSource> {
  private final FeatureToggleModule module;

  private final Provider<GreenlightSDKFeatureFlags> configProvider;

  public FeatureToggleModule_ProvidePartnerFeaturesDataSourcesFactory(FeatureToggleModule module,
      Provider<GreenlightSDKFeatureFlags> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static FeatureToggleModule_ProvidePartnerFeaturesDataSourcesFactory create(
      FeatureToggleModule module, Provider<GreenlightSDKFeatureFlags> configProvider) {
    return new FeatureToggleModule_ProvidePartnerFeaturesDataSourcesFactory(module, configProvider);
  }

  public static BaseFeatureToggleProvider.FeatureToggleDataSource providePartnerFeaturesDataSources(FeatureToggleModule instance,
      GreenlightSDKFeatureFlags config) {
    // Rejects a null data source from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePartnerFeaturesDataSources(config));
  }

  @Override
  public BaseFeatureToggleProvider.FeatureToggleDataSource get() {
    return providePartnerFeaturesDataSources(module, configProvider.get());
  }
}
