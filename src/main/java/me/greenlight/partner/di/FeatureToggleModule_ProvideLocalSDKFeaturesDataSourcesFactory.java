/*
 * Provides the local SDK feature-toggle data source by delegating to FeatureToggleModule, with no
 * input beyond the module itself; each get() calls the module again.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.greenlight.platform.featuretoggle.BaseFeatureToggleProvider;

public final class FeatureToggleModule_ProvideLocalSDKFeaturesDataSourcesFactory implements Factory<BaseFeatureToggleProvider.FeatureToggleDataSource> {
  private final FeatureToggleModule module;

  public FeatureToggleModule_ProvideLocalSDKFeaturesDataSourcesFactory(FeatureToggleModule module) {
    this.module = module;
  }

  public static FeatureToggleModule_ProvideLocalSDKFeaturesDataSourcesFactory create(
      FeatureToggleModule module) {
    return new FeatureToggleModule_ProvideLocalSDKFeaturesDataSourcesFactory(module);
  }

  public static BaseFeatureToggleProvider.FeatureToggleDataSource provideLocalSDKFeaturesDataSources(
      FeatureToggleModule instance) {
    // A null from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalSDKFeaturesDataSources());
  }

  @Override
  public BaseFeatureToggleProvider.FeatureToggleDataSource get() {
    return provideLocalSDKFeaturesDataSources(module);
  }
}
