/*
 * Builds a PulsateGeofenceManager from an Application provider and a data-manager provider. Each
 * get() asks both providers and constructs a new instance, and the factory never keeps one.
 */
package com.obvora.internal.features.location.geofence;

import android.app.Application;
import com.obvora.internal.data.PulsateDataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateGeofenceManager from its inputs on each get().
 */
public final class PulsateGeofenceManager_Factory implements Factory<PulsateGeofenceManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  public PulsateGeofenceManager_Factory(Provider<Application> applicationProvider, Provider<PulsateDataManager> pulsateDataManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
  }

  @Override
  public PulsateGeofenceManager get() {
    // The Application is fetched first; if that fails, the data-manager provider is never called.
    return newInstance(applicationProvider.get(), pulsateDataManagerProvider.get());
  }

  public static PulsateGeofenceManager_Factory create(Provider<Application> applicationProvider, Provider<PulsateDataManager> pulsateDataManagerProvider) {
    return new PulsateGeofenceManager_Factory(applicationProvider, pulsateDataManagerProvider);
  }

  /**
   * Constructs directly from ready objects; get() goes through here too.
   */
  public static PulsateGeofenceManager newInstance(Application application, PulsateDataManager pulsateDataManager) {
    return new PulsateGeofenceManager(application, pulsateDataManager);
  }
}
