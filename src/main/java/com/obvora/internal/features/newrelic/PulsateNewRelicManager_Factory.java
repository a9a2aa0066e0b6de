/*
 * Builds a PulsateNewRelicManager from a data-manager provider and a New Relic use-case provider.
 * Each get() fetches both values and constructs a new manager. create() and newInstance() are
 * static routes for callers that hold providers or ready objects.
 */
package com.obvora.internal.features.newrelic;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.newrelic.domain.use_case.PulsateNewRelicUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateNewRelicManager from its inputs on each get().
 */
public final class PulsateNewRelicManager_Factory implements Factory<PulsateNewRelicManager> {
  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateNewRelicUseCases> pulsateNewRelicUseCasesProvider;

  public PulsateNewRelicManager_Factory(Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateNewRelicUseCases> pulsateNewRelicUseCasesProvider) {
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateNewRelicUseCasesProvider = pulsateNewRelicUseCasesProvider;
  }

  @Override
  public PulsateNewRelicManager get() {
    // The data manager is fetched before the use cases, matching the constructor's parameter
    // order.
    return newInstance(pulsateDataManagerProvider.get(), pulsateNewRelicUseCasesProvider.get());
  }

  public static PulsateNewRelicManager_Factory create(Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateNewRelicUseCases> pulsateNewRelicUseCasesProvider) {
    return new PulsateNewRelicManager_Factory(pulsateDataManagerProvider, pulsateNewRelicUseCasesProvider);
  }

  /**
   * Builds without providers; get() delegates here, so both paths match.
   */
  public static PulsateNewRelicManager newInstance(PulsateDataManager pulsateDataManager, PulsateNewRelicUseCases pulsateNewRelicUseCases) {
    return new PulsateNewRelicManager(pulsateDataManager, pulsateNewRelicUseCases);
  }
}
