/*
 * Supplies PulsateFcmManager to the dependency graph by reading the two stored providers on each
 * get() and passing their results through newInstance into the manager's constructor. The factory
 * keeps no instance of its own, so every get() builds a new manager.
 */
package com.obvora.internal.features.fcm;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateFcmManager from its inputs on each get().
 */
public final class PulsateFcmManager_Factory implements Factory<PulsateFcmManager> {
  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  public PulsateFcmManager_Factory(Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateFcmManager get() {
    // Java evaluates arguments left to right, so the data manager provider is asked first, then
    // the user use cases provider.
    return newInstance(pulsateDataManagerProvider.get(), pulsateUserUseCasesProvider.get());
  }

  public static PulsateFcmManager_Factory create(Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateFcmManager_Factory(pulsateDataManagerProvider, pulsateUserUseCasesProvider);
  }

  /**
   * Builds a manager from dependencies already at hand, with no provider involved.
   */
  public static PulsateFcmManager newInstance(PulsateDataManager pulsateDataManager, PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateFcmManager(pulsateDataManager, pulsateUserUseCases);
  }
}
