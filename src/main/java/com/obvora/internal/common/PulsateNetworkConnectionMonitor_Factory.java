/*
 * Lets Dagger create PulsateNetworkConnectionMonitor from the Application. create() wraps the
 * component's Application provider, and each get() fetches the Application and passes it to
 * newInstance, which calls the monitor's constructor. Every get() therefore builds a new monitor.
 */
package com.obvora.internal.common;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateNetworkConnectionMonitor from its inputs on each get().
 */
public final class PulsateNetworkConnectionMonitor_Factory implements Factory<PulsateNetworkConnectionMonitor> {
  private final Provider<Application> applicationProvider;

  public PulsateNetworkConnectionMonitor_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PulsateNetworkConnectionMonitor get() {
    // The Application is fetched here, when get() runs, and not when the factory is built.
    return newInstance(applicationProvider.get());
  }

  public static PulsateNetworkConnectionMonitor_Factory create(Provider<Application> applicationProvider) {
    return new PulsateNetworkConnectionMonitor_Factory(applicationProvider);
  }

  public static PulsateNetworkConnectionMonitor newInstance(Application application) {
    return new PulsateNetworkConnectionMonitor(application);
  }
}
