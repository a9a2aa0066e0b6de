/*
 * Supplies PulsateFeedManager to the dependency graph from six stored providers. Each get() reads
 * every provider once and hands the results to newInstance, which passes them to the manager's
 * constructor in the same order. The factory itself holds nothing but the providers, so each get()
 * builds a new manager, while what each provider returns, shared or fresh, depends on that
 * provider. create is the static path that wires the factory, and newInstance is the path for
 * callers that already hold the dependencies.
 */
package com.obvora.internal.features.feed;

import android.app.Application;
import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import com.obvora.internal.util.PulsateUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateFeedManager from its inputs on each get().
 */
public final class PulsateFeedManager_Factory implements Factory<PulsateFeedManager> {
  /**
   * The fields hold providers rather than values, so each dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateInboxManager> pulsateInboxManagerProvider;

  private final Provider<PulsateUtils> pulsateUtilsProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  public PulsateFeedManager_Factory(Provider<Application> applicationProvider, Provider<PulsateInboxManager> pulsateInboxManagerProvider, Provider<PulsateUtils> pulsateUtilsProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateInboxManagerProvider = pulsateInboxManagerProvider;
    this.pulsateUtilsProvider = pulsateUtilsProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateSettingsUseCasesProvider = pulsateSettingsUseCasesProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateFeedManager get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order.
    // This argument order must keep matching the constructor's parameter order.
    return newInstance(applicationProvider.get(), pulsateInboxManagerProvider.get(), pulsateUtilsProvider.get(), pulsateDataManagerProvider.get(), pulsateSettingsUseCasesProvider.get(), pulsateUserUseCasesProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public static PulsateFeedManager_Factory create(Provider<Application> applicationProvider, Provider<PulsateInboxManager> pulsateInboxManagerProvider, Provider<PulsateUtils> pulsateUtilsProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateFeedManager_Factory(applicationProvider, pulsateInboxManagerProvider, pulsateUtilsProvider, pulsateDataManagerProvider, pulsateSettingsUseCasesProvider, pulsateUserUseCasesProvider);
  }

  /**
   * Builds a manager directly from ready values, with no provider involved.
   */
  public static PulsateFeedManager newInstance(Application application, PulsateInboxManager pulsateInboxManager, PulsateUtils pulsateUtils, PulsateDataManager pulsateDataManager, PulsateSettingsUseCases pulsateSettingsUseCases, PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateFeedManager(application, pulsateInboxManager, pulsateUtils, pulsateDataManager, pulsateSettingsUseCases, pulsateUserUseCases);
  }
}
