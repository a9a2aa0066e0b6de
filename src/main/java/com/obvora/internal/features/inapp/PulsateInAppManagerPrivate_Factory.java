/*
 * Supplies PulsateInAppManagerPrivate to the dependency graph from three stored providers. Each
 * get() reads every provider once, in constructor order, and passes the results through
 * newInstance into the constructor. The factory keeps no instance, so every get() builds a new
 * object, and each build registers itself for activity lifecycle callbacks.
 */
package com.obvora.internal.features.inapp;

import android.app.Application;
import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateInAppManagerPrivate from its inputs on each get().
 */
public final class PulsateInAppManagerPrivate_Factory implements Factory<PulsateInAppManagerPrivate> {
  /**
   * The fields hold providers, so resolution waits until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  public PulsateInAppManagerPrivate_Factory(Provider<Application> applicationProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateInAppManagerPrivate get() {
    // Left-to-right evaluation queries the providers in constructor order.
    return newInstance(applicationProvider.get(), pulsateDataManagerProvider.get(), pulsateUserUseCasesProvider.get());
  }

  public static PulsateInAppManagerPrivate_Factory create(Provider<Application> applicationProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    // Stores the providers without resolving any of them.
    return new PulsateInAppManagerPrivate_Factory(applicationProvider, pulsateDataManagerProvider, pulsateUserUseCasesProvider);
  }

  public static PulsateInAppManagerPrivate newInstance(Application application, PulsateDataManager pulsateDataManager, PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateInAppManagerPrivate(application, pulsateDataManager, pulsateUserUseCases);
  }
}
