/*
 * Supplies PulsateDebugManager from five providers: the Application, the debug data manager, the
 * request manager, the data manager and the settings use cases. Every get() resolves all five in
 * that order and constructs a new manager. newInstance does the same from values that are already
 * resolved. The argument order in newInstance must match the PulsateDebugManager constructor,
 * because every value is passed by position.
 */
package com.obvora.internal.features.debug;

import android.app.Application;
import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.data.network.PulsateRequestManager;
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateDebugManager from its inputs on each get().
 */
public final class PulsateDebugManager_Factory implements Factory<PulsateDebugManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateDebugDataManager> pulsateDebugDataManagerProvider;

  private final Provider<PulsateRequestManager> pulsateRequestManagerProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public PulsateDebugManager_Factory(Provider<Application> applicationProvider, Provider<PulsateDebugDataManager> pulsateDebugDataManagerProvider, Provider<PulsateRequestManager> pulsateRequestManagerProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateDebugDataManagerProvider = pulsateDebugDataManagerProvider;
    this.pulsateRequestManagerProvider = pulsateRequestManagerProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateSettingsUseCasesProvider = pulsateSettingsUseCasesProvider;
  }

  @Override
  public PulsateDebugManager get() {
    // If any provider throws, construction stops, and the providers before it in the list have
    // already been called.
    return newInstance(applicationProvider.get(), pulsateDebugDataManagerProvider.get(), pulsateRequestManagerProvider.get(), pulsateDataManagerProvider.get(), pulsateSettingsUseCasesProvider.get());
  }

  public static PulsateDebugManager_Factory create(Provider<Application> applicationProvider, Provider<PulsateDebugDataManager> pulsateDebugDataManagerProvider, Provider<PulsateRequestManager> pulsateRequestManagerProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider) {
    return new PulsateDebugManager_Factory(applicationProvider, pulsateDebugDataManagerProvider, pulsateRequestManagerProvider, pulsateDataManagerProvider, pulsateSettingsUseCasesProvider);
  }

  /**
   * Passes its arguments to the constructor in the order they arrive, with no checks.
   */
  public static PulsateDebugManager newInstance(Application application, PulsateDebugDataManager pulsateDebugDataManager, PulsateRequestManager pulsateRequestManager, PulsateDataManager pulsateDataManager, PulsateSettingsUseCases pulsateSettingsUseCases) {
    return new PulsateDebugManager(application, pulsateDebugDataManager, pulsateRequestManager, pulsateDataManager, pulsateSettingsUseCases);
  }
}
