/*
 * Builds a new PulsateAnalyticsManager on each get() from the use cases its provider returns;
 * create wraps a provider, and newInstance takes the use cases directly.
 */
package com.obvora.internal.features.analytics;

import com.obvora.internal.features.analytics.domain.use_case.PulsateAnalyticsUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateAnalyticsManager from its inputs on each get().
 */
public final class PulsateAnalyticsManager_Factory implements Factory<PulsateAnalyticsManager> {
  private final Provider<PulsateAnalyticsUseCases> pulsateAnalyticsUseCasesProvider;

  public PulsateAnalyticsManager_Factory(Provider<PulsateAnalyticsUseCases> pulsateAnalyticsUseCasesProvider) {
    this.pulsateAnalyticsUseCasesProvider = pulsateAnalyticsUseCasesProvider;
  }

  @Override
  public PulsateAnalyticsManager get() {
    // Calls the provider on every get, so the use cases come from whatever scoping that provider
    // applies.
    return newInstance(pulsateAnalyticsUseCasesProvider.get());
  }

  public static PulsateAnalyticsManager_Factory create(Provider<PulsateAnalyticsUseCases> pulsateAnalyticsUseCasesProvider) {
    return new PulsateAnalyticsManager_Factory(pulsateAnalyticsUseCasesProvider);
  }

  public static PulsateAnalyticsManager newInstance(PulsateAnalyticsUseCases pulsateAnalyticsUseCases) {
    return new PulsateAnalyticsManager(pulsateAnalyticsUseCases);
  }
}
