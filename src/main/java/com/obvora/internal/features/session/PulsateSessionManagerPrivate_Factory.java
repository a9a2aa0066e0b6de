/*
 * Builds PulsateSessionManagerPrivate from two providers and resolves both only when get() runs.
 * It keeps no instance between calls, and the static create and newInstance let callers build
 * without a factory object.
 */
package com.obvora.internal.features.session;

import android.app.Application;
import com.obvora.internal.data.PulsateDataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateSessionManagerPrivate from its inputs on each get().
 */
public final class PulsateSessionManagerPrivate_Factory implements Factory<PulsateSessionManagerPrivate> {
  /**
   * Held as a provider, not a value, so the Application is looked up on every get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  public PulsateSessionManagerPrivate_Factory(Provider<Application> applicationProvider, Provider<PulsateDataManager> pulsateDataManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
  }

  @Override
  public PulsateSessionManagerPrivate get() {
    // Java evaluates arguments left to right, so the Application provider is called before the
    // data manager provider.
    return newInstance(applicationProvider.get(), pulsateDataManagerProvider.get());
  }

  public static PulsateSessionManagerPrivate_Factory create(Provider<Application> applicationProvider, Provider<PulsateDataManager> pulsateDataManagerProvider) {
    return new PulsateSessionManagerPrivate_Factory(applicationProvider, pulsateDataManagerProvider);
  }

  public static PulsateSessionManagerPrivate newInstance(Application application, PulsateDataManager pulsateDataManager) {
    return new PulsateSessionManagerPrivate(application, pulsateDataManager);
  }
}
