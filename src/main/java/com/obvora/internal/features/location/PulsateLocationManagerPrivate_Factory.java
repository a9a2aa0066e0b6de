/*
 * Builds a PulsateLocationManagerPrivate by taking one value from each of four providers and
 * passing them to its constructor in parameter order. The factory stores only the providers and
 * never keeps a built object, so every get() returns a new instance. create() and newInstance()
 * are static entry points, one for callers that hold providers and one for callers that already
 * hold the four dependencies.
 */
package com.obvora.internal.features.location;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.location.beacon.PulsateBeaconManager;
import com.obvora.internal.features.location.geofence.PulsateGeofenceManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateLocationManagerPrivate from its inputs on each get().
 */
public final class PulsateLocationManagerPrivate_Factory implements Factory<PulsateLocationManagerPrivate> {
  /**
   * Each field holds a provider, not a value, so no dependency is created until get() runs, and it
   * is fetched again on every call.
   */
  private final Provider<PulsateBeaconManager> pulsateBeaconManagerProvider;

  private final Provider<PulsateGeofenceManager> pulsateGeofenceManagerProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  public PulsateLocationManagerPrivate_Factory(Provider<PulsateBeaconManager> pulsateBeaconManagerProvider, Provider<PulsateGeofenceManager> pulsateGeofenceManagerProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.pulsateBeaconManagerProvider = pulsateBeaconManagerProvider;
    this.pulsateGeofenceManagerProvider = pulsateGeofenceManagerProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateLocationManagerPrivate get() {
    // Java evaluates the arguments left to right, beacon provider first, so a provider that throws
    // stops the call before the later providers are asked.
    return newInstance(pulsateBeaconManagerProvider.get(), pulsateGeofenceManagerProvider.get(), pulsateDataManagerProvider.get(), pulsateUserUseCasesProvider.get());
  }

  /**
   * Only stores the four providers; none of them is called until get().
   */
  public static PulsateLocationManagerPrivate_Factory create(Provider<PulsateBeaconManager> pulsateBeaconManagerProvider, Provider<PulsateGeofenceManager> pulsateGeofenceManagerProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateLocationManagerPrivate_Factory(pulsateBeaconManagerProvider, pulsateGeofenceManagerProvider, pulsateDataManagerProvider, pulsateUserUseCasesProvider);
  }

  /**
   * get() also goes through this method, so both paths build the object the same way; it adds no
   * checks of its own.
   */
  public static PulsateLocationManagerPrivate newInstance(PulsateBeaconManager pulsateBeaconManager, PulsateGeofenceManager pulsateGeofenceManager, PulsateDataManager pulsateDataManager, PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateLocationManagerPrivate(pulsateBeaconManager, pulsateGeofenceManager, pulsateDataManager, pulsateUserUseCases);
  }
}
