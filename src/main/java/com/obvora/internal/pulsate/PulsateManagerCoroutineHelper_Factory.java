/*
 * Builds PulsateManagerCoroutineHelper from a data manager provider and a session-private
 * provider. Both are resolved, data manager first, only when get() runs, and no instance is kept
 * between calls.
 */
package com.obvora.internal.pulsate;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.session.PulsateSessionManagerPrivate;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateManagerCoroutineHelper from its inputs on each get().
 */
public final class PulsateManagerCoroutineHelper_Factory implements Factory<PulsateManagerCoroutineHelper> {
  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  /**
   * PulsateSessionManager_Factory takes a provider of the same type, so the session manager and
   * this helper each look up their own PulsateSessionManagerPrivate.
   */
  private final Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider;

  /**
   * Stores the two providers; nothing is looked up yet.
   */
  public PulsateManagerCoroutineHelper_Factory(Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider) {
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateSessionManagerPrivateProvider = pulsateSessionManagerPrivateProvider;
  }

  @Override
  public PulsateManagerCoroutineHelper get() {
    // If the data manager provider throws, the session-private provider is never called.
    return newInstance(pulsateDataManagerProvider.get(), pulsateSessionManagerPrivateProvider.get());
  }

  public static PulsateManagerCoroutineHelper_Factory create(Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider) {
    return new PulsateManagerCoroutineHelper_Factory(pulsateDataManagerProvider, pulsateSessionManagerPrivateProvider);
  }

  /**
   * Builds from ready instances, in the helper's constructor order.
   */
  public static PulsateManagerCoroutineHelper newInstance(PulsateDataManager pulsateDataManager, PulsateSessionManagerPrivate pulsateSessionManagerPrivate) {
    return new PulsateManagerCoroutineHelper(pulsateDataManager, pulsateSessionManagerPrivate);
  }
}
