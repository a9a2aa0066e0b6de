/*
 * Supplies the FeatureToggleProvider by passing the set of toggle data sources to
 * FeatureToggleModule.provideFeatureToggleProvider. The set is read from its provider on every
 * get(), so any caching comes from the caller's wrapping, as the component does with DoubleCheck.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import me.greenlight.platform.featuretoggle.BaseFeatureToggleProvider;
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider;

public final class FeatureToggleModule_ProvideFeatureToggleProviderFactory implements Factory<FeatureToggleProvider> {
  private final FeatureToggleModule module;

  private final Provider<Set<BaseFeatureToggleProvider.FeatureToggleDataSource>> dataSourcesProvider;

  public FeatureToggleModule_ProvideFeatureToggleProviderFactory(FeatureToggleModule module,
      Provider<Set<BaseFeatureToggleProvider.FeatureToggleDataSource>> dataSourcesProvider) {
    this.module = module;
    this.dataSourcesProvider = dataSourcesProvider;
  }

  public static FeatureToggleModule_ProvideFeatureToggleProviderFactory create(
      FeatureToggleModule module, Provider<Set<BaseFeatureToggleProvider.FeatureToggleDataSource>> dataSourcesProvider) {
    return new FeatureToggleModule_ProvideFeatureToggleProviderFactory(module, dataSourcesProvider);
  }

  /**
   * The static form lets callers pass a set directly, without going through a provider.
   */
  public static FeatureToggleProvider provideFeatureToggleProvider(FeatureToggleModule instance,
      Set<BaseFeatureToggleProvider.FeatureToggleDataSource> dataSources) {
    // A null result from the module fails here with a NullPointerException instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureToggleProvider(dataSources));
  }

  @Override
  public FeatureToggleProvider get() {
    return provideFeatureToggleProvider(module, dataSourcesProvider.get());
  }
}
