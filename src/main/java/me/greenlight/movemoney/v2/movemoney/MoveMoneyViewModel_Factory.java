/*
 * Builds MoveMoneyViewModel by joining three dependencies from the graph (MoveMoneyRepository,
 * Analytics, FeatureToggleProvider) with four values known only when a screen opens: childId,
 * sourceRuleId, operationDirection and a SavedStateHandle. It does not implement Factory, since
 * get needs those runtime values. MoveMoneyViewModel_Factory_Impl forwards them here.
 */
package me.greenlight.movemoney.v2.movemoney;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;
import me.greenlight.platform.foundation.Analytics;
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider;

public final class MoveMoneyViewModel_Factory {
  private final Provider<MoveMoneyRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureToggleProvider> featureToggleProviderProvider;

  public MoveMoneyViewModel_Factory(Provider<MoveMoneyRepository> repositoryProvider, Provider<Analytics> analyticsProvider, Provider<FeatureToggleProvider> featureToggleProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProviderProvider = featureToggleProviderProvider;
  }

  public static MoveMoneyViewModel_Factory create(Provider<MoveMoneyRepository> repositoryProvider, Provider<Analytics> analyticsProvider, Provider<FeatureToggleProvider> featureToggleProviderProvider) {
    return new MoveMoneyViewModel_Factory(repositoryProvider, analyticsProvider, featureToggleProviderProvider);
  }

  public static MoveMoneyViewModel newInstance(MoveMoneyRepository repository, Analytics analytics, FeatureToggleProvider featureToggleProvider, String childId, String sourceRuleId, String operationDirection, SavedStateHandle savedStateHandle) {
    // The constructor takes the injected objects first and the runtime values after, and the three
    // strings go through as given.
    return new MoveMoneyViewModel(repository, analytics, featureToggleProvider, childId, sourceRuleId, operationDirection, savedStateHandle);
  }

  public MoveMoneyViewModel get(String childId, String sourceRuleId, String operationDirection, SavedStateHandle savedStateHandle) {
    // Providers are resolved on each call, so each view model gets whatever the providers hand out
    // at that moment.
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), featureToggleProviderProvider.get(), childId, sourceRuleId, operationDirection, savedStateHandle);
  }
}
