/*
 * Builds AddMoneyViewModel from three objects the graph supplies: an AddMoneyRepository, Analytics
 * and a FeatureToggleProvider. create stores the three providers, and get() resolves them and
 * passes them to the static newInstance. newInstance calls the constructor with repository,
 * analytics and toggles in that order, and also serves callers that already hold the objects.
 */
package me.greenlight.movemoney.v2.addmoney;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.greenlight.platform.foundation.Analytics;
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider;

public final class AddMoneyViewModel_Factory implements Factory<AddMoneyViewModel> {
  private final Provider<AddMoneyRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureToggleProvider> featureToggleProviderProvider;

  public AddMoneyViewModel_Factory(Provider<AddMoneyRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureToggleProvider> featureToggleProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProviderProvider = featureToggleProviderProvider;
  }

  @Override
  public AddMoneyViewModel get() {
    // Each get() resolves all three providers and builds a new view model; this class keeps no
    // instance.
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), featureToggleProviderProvider.get());
  }

  public static AddMoneyViewModel_Factory create(Provider<AddMoneyRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureToggleProvider> featureToggleProviderProvider) {
    return new AddMoneyViewModel_Factory(repositoryProvider, analyticsProvider, featureToggleProviderProvider);
  }

  public static AddMoneyViewModel newInstance(AddMoneyRepository repository, Analytics analytics,
      FeatureToggleProvider featureToggleProvider) {
    // Arguments reach the constructor unchanged; no null check happens here.
    return new AddMoneyViewModel(repository, analytics, featureToggleProvider);
  }
}
