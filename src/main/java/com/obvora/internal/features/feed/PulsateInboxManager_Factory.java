/*
 * Supplies PulsateInboxManager to the dependency graph from four stored providers. Each get()
 * reads every provider once, in constructor order, and passes the results through newInstance into
 * the constructor. The factory keeps no manager, so each get() builds a new one.
 */
package com.obvora.internal.features.feed;

import android.app.Application;
import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.newrelic.PulsateNewRelicManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateInboxManager from its inputs on each get().
 */
public final class PulsateInboxManager_Factory implements Factory<PulsateInboxManager> {
  /**
   * The fields hold providers rather than values, so resolution is deferred until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateNewRelicManager> pulsateNewRelicManagerProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  public PulsateInboxManager_Factory(Provider<Application> applicationProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateNewRelicManager> pulsateNewRelicManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateNewRelicManagerProvider = pulsateNewRelicManagerProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateInboxManager get() {
    // Left-to-right argument evaluation queries the providers in this order. The order must stay
    // aligned with the constructor's parameters.
    return newInstance(applicationProvider.get(), pulsateDataManagerProvider.get(), pulsateNewRelicManagerProvider.get(), pulsateUserUseCasesProvider.get());
  }

  /**
   * Stores the providers without resolving any of them.
   */
  public static PulsateInboxManager_Factory create(Provider<Application> applicationProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateNewRelicManager> pulsateNewRelicManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateInboxManager_Factory(applicationProvider, pulsateDataManagerProvider, pulsateNewRelicManagerProvider, pulsateUserUseCasesProvider);
  }

  /**
   * Builds a manager straight from values already at hand, with no provider involved.
   */
  public static PulsateInboxManager newInstance(Application application, PulsateDataManager pulsateDataManager, PulsateNewRelicManager pulsateNewRelicManager, PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateInboxManager(application, pulsateDataManager, pulsateNewRelicManager, pulsateUserUseCases);
  }
}
