/*
 * Builds a PulsateBeaconManager from three providers: the Application, the data manager and the
 * user use cases. get() asks each provider once and passes the results to newInstance, so every
 * call returns a new instance. The static create() and newInstance() cover callers that hold
 * providers and callers that already hold the built dependencies.
 */
package com.obvora.internal.features.location.beacon;

import android.app.Application;
import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateBeaconManager from its inputs on each get().
 */
public final class PulsateBeaconManager_Factory implements Factory<PulsateBeaconManager> {
  /**
   * Supplies the Application that the beacon manager uses to reach the DI graph when it reports
   * errors.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  public PulsateBeaconManager_Factory(Provider<Application> applicationProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateBeaconManager get() {
    // The values are fetched in constructor order, Application first; a provider that throws stops
    // the remaining providers from being asked.
    return newInstance(applicationProvider.get(), pulsateDataManagerProvider.get(), pulsateUserUseCasesProvider.get());
  }

  public static PulsateBeaconManager_Factory create(Provider<Application> applicationProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateBeaconManager_Factory(applicationProvider, pulsateDataManagerProvider, pulsateUserUseCasesProvider);
  }

  /**
   * Shared by get() and by direct callers, so both build the manager the same way.
   */
  public static PulsateBeaconManager newInstance(Application application, PulsateDataManager pulsateDataManager, PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateBeaconManager(application, pulsateDataManager, pulsateUserUseCases);
  }
}
