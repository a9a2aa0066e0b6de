/*
 * Builds SendMoneyViewModel from a SendMoneyRepository, Analytics and a FeatureToggleProvider
 * taken from the graph, plus a childId and SavedStateHandle known only when the screen is created.
 * It does not implement Factory because get needs those two values.
 * SendMoneyViewModel_Factory_Impl passes them in.
 */
package me.greenlight.movemoney.v2.sendmoney;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;
import me.greenlight.platform.foundation.Analytics;
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider;

public final class SendMoneyViewModel_Factory {
  private final Provider<SendMoneyRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureToggleProvider> featureToggleProviderProvider;

  public SendMoneyViewModel_Factory(Provider<SendMoneyRepository> repositoryProvider, Provider<Analytics> analyticsProvider, Provider<FeatureToggleProvider> featureToggleProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProviderProvider = featureToggleProviderProvider;
  }

  public static SendMoneyViewModel_Factory create(Provider<SendMoneyRepository> repositoryProvider, Provider<Analytics> analyticsProvider, Provider<FeatureToggleProvider> featureToggleProviderProvider) {
    return new SendMoneyViewModel_Factory(repositoryProvider, analyticsProvider, featureToggleProviderProvider);
  }

  public static SendMoneyViewModel newInstance(SendMoneyRepository repository, Analytics analytics, FeatureToggleProvider featureToggleProvider, String childId, SavedStateHandle savedStateHandle) {
    // The order follows the constructor: the injected objects first, then childId and the handle
    // as given.
    return new SendMoneyViewModel(repository, analytics, featureToggleProvider, childId, savedStateHandle);
  }

  public SendMoneyViewModel get(String childId, SavedStateHandle savedStateHandle) {
    // All three providers are resolved on each call, and a new view model is built every time.
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), featureToggleProviderProvider.get(), childId, savedStateHandle);
  }
}
