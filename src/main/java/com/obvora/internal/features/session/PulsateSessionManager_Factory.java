/*
 * Builds PulsateSessionManager from six providers, calling each one's get() in declaration order
 * whenever this factory's get() runs. Fields, constructor, create and newInstance all list the six
 * in the same order, which has to match PulsateSessionManager's constructor. Every type differs,
 * so a misordered list fails to compile instead of wiring the wrong object. Nothing is cached
 * here, so one factory yields a new manager on each call.
 */
package com.obvora.internal.features.session;

import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import com.obvora.internal.lifecycle.PulsateLifecycleManager;
import com.obvora.internal.pulsate.PulsateManagerCoroutineHelper;
import com.obvora.internal.util.PulsateUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateSessionManager from its inputs on each get().
 */
public final class PulsateSessionManager_Factory implements Factory<PulsateSessionManager> {
  /**
   * The session manager gets PulsateSessionManagerPrivate and PulsateManagerCoroutineHelper
   * separately, although the helper itself calls PulsateSessionManagerPrivate.startSession.
   */
  private final Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider;

  private final Provider<PulsateManagerCoroutineHelper> pulsateManagerCoroutineHelperProvider;

  /**
   * PulsateLifecycleManager keeps its listeners in a companion-level list, so whichever instance
   * this provider returns dispatches to the same listeners.
   */
  private final Provider<PulsateLifecycleManager> pulsateLifecycleManagerProvider;

  private final Provider<PulsateUtils> pulsateUtilsProvider;

  /**
   * PulsateUserUseCases is also handed to PulsateUserManager by its own factory, so both managers
   * reach the same kinds of use case.
   */
  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  private final Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider;

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public PulsateSessionManager_Factory(Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider, Provider<PulsateManagerCoroutineHelper> pulsateManagerCoroutineHelperProvider, Provider<PulsateLifecycleManager> pulsateLifecycleManagerProvider, Provider<PulsateUtils> pulsateUtilsProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider, Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider) {
    this.pulsateSessionManagerPrivateProvider = pulsateSessionManagerPrivateProvider;
    this.pulsateManagerCoroutineHelperProvider = pulsateManagerCoroutineHelperProvider;
    this.pulsateLifecycleManagerProvider = pulsateLifecycleManagerProvider;
    this.pulsateUtilsProvider = pulsateUtilsProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
    this.pulsateSettingsUseCasesProvider = pulsateSettingsUseCasesProvider;
  }

  @Override
  public PulsateSessionManager get() {
    // Six provider lookups per call. If a provider throws, the lookups after it are skipped and no
    // PulsateSessionManager is built.
    return newInstance(pulsateSessionManagerPrivateProvider.get(), pulsateManagerCoroutineHelperProvider.get(), pulsateLifecycleManagerProvider.get(), pulsateUtilsProvider.get(), pulsateUserUseCasesProvider.get(), pulsateSettingsUseCasesProvider.get());
  }

  public static PulsateSessionManager_Factory create(Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider, Provider<PulsateManagerCoroutineHelper> pulsateManagerCoroutineHelperProvider, Provider<PulsateLifecycleManager> pulsateLifecycleManagerProvider, Provider<PulsateUtils> pulsateUtilsProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider, Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider) {
    return new PulsateSessionManager_Factory(pulsateSessionManagerPrivateProvider, pulsateManagerCoroutineHelperProvider, pulsateLifecycleManagerProvider, pulsateUtilsProvider, pulsateUserUseCasesProvider, pulsateSettingsUseCasesProvider);
  }

  /**
   * Builds from ready instances, for callers that already hold all six.
   */
  public static PulsateSessionManager newInstance(PulsateSessionManagerPrivate pulsateSessionManagerPrivate, PulsateManagerCoroutineHelper pulsateManagerCoroutineHelper, PulsateLifecycleManager pulsateLifecycleManager, PulsateUtils pulsateUtils, PulsateUserUseCases pulsateUserUseCases, PulsateSettingsUseCases pulsateSettingsUseCases) {
    return new PulsateSessionManager(pulsateSessionManagerPrivate, pulsateManagerCoroutineHelper, pulsateLifecycleManager, pulsateUtils, pulsateUserUseCases, pulsateSettingsUseCases);
  }
}
