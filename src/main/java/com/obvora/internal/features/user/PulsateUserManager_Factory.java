/*
 * Builds PulsateUserManager from four providers on each get(). They resolve left to right:
 * Application, in-app manager, data manager, then use cases, which is the order of the
 * PulsateUserManager constructor call in newInstance. No instance is kept between calls.
 */
package com.obvora.internal.features.user;

import android.app.Application;
import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.inapp.PulsateInAppManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateUserManager from its inputs on each get().
 */
public final class PulsateUserManager_Factory implements Factory<PulsateUserManager> {
  private final Provider<Application> applicationProvider;

  /**
   * PulsateManager also receives a PulsateInAppManager directly, so the user manager and the
   * public entry point each hold one.
   */
  private final Provider<PulsateInAppManager> pulsateInAppManagerProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  /**
   * The same use-case holder type is handed to PulsateSessionManager by its factory.
   */
  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  /**
   * Stores providers only; nothing is resolved here.
   */
  public PulsateUserManager_Factory(Provider<Application> applicationProvider, Provider<PulsateInAppManager> pulsateInAppManagerProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateInAppManagerProvider = pulsateInAppManagerProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateUserManager get() {
    // If any provider throws, the ones after it are not called and no PulsateUserManager is built.
    return newInstance(applicationProvider.get(), pulsateInAppManagerProvider.get(), pulsateDataManagerProvider.get(), pulsateUserUseCasesProvider.get());
  }

  public static PulsateUserManager_Factory create(Provider<Application> applicationProvider, Provider<PulsateInAppManager> pulsateInAppManagerProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateUserManager_Factory(applicationProvider, pulsateInAppManagerProvider, pulsateDataManagerProvider, pulsateUserUseCasesProvider);
  }

  /**
   * Direct construction from ready instances, bypassing the providers.
   */
  public static PulsateUserManager newInstance(Application application, PulsateInAppManager pulsateInAppManager, PulsateDataManager pulsateDataManager, PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateUserManager(application, pulsateInAppManager, pulsateDataManager, pulsateUserUseCases);
  }
}
