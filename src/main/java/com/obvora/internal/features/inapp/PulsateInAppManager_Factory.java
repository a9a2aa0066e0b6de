/*
 * Supplies PulsateInAppManager to the dependency graph from four stored providers. Each get()
 * reads every provider once, in constructor order, and passes the results through newInstance into
 * the constructor. The factory keeps no manager, so each get() builds a new one with its own
 * in-memory switches and held messages, while the shown-message helper comes from its provider.
 */
package com.obvora.internal.features.inapp;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateInAppManager from its inputs on each get().
 */
public final class PulsateInAppManager_Factory implements Factory<PulsateInAppManager> {
  /**
   * The fields hold providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<PulsateInAppManagerPrivate> pulsateInAppManagerPrivateProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  private final Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  public PulsateInAppManager_Factory(Provider<PulsateInAppManagerPrivate> pulsateInAppManagerPrivateProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider, Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider, Provider<PulsateDataManager> pulsateDataManagerProvider) {
    this.pulsateInAppManagerPrivateProvider = pulsateInAppManagerPrivateProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
    this.pulsateSettingsUseCasesProvider = pulsateSettingsUseCasesProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
  }

  @Override
  public PulsateInAppManager get() {
    // Arguments are evaluated left to right, so the providers are asked in this order, which must
    // match the constructor's parameter order.
    return newInstance(pulsateInAppManagerPrivateProvider.get(), pulsateUserUseCasesProvider.get(), pulsateSettingsUseCasesProvider.get(), pulsateDataManagerProvider.get());
  }

  public static PulsateInAppManager_Factory create(Provider<PulsateInAppManagerPrivate> pulsateInAppManagerPrivateProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider, Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider, Provider<PulsateDataManager> pulsateDataManagerProvider) {
    // Stores the four providers and resolves none of them.
    return new PulsateInAppManager_Factory(pulsateInAppManagerPrivateProvider, pulsateUserUseCasesProvider, pulsateSettingsUseCasesProvider, pulsateDataManagerProvider);
  }

  public static PulsateInAppManager newInstance(PulsateInAppManagerPrivate pulsateInAppManagerPrivate, PulsateUserUseCases pulsateUserUseCases, PulsateSettingsUseCases pulsateSettingsUseCases, PulsateDataManager pulsateDataManager) {
    // Builds a manager directly from values already at hand, with no provider involved.
    return new PulsateInAppManager(pulsateInAppManagerPrivate, pulsateUserUseCases, pulsateSettingsUseCases, pulsateDataManager);
  }
}
