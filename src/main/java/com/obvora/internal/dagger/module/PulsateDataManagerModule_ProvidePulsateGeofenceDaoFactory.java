/*
 * Gets the PulsateGeofenceDao from a PulsateAppDatabase through the module; the result is the
 * input that the geofence repo factory in this package takes, so it sits between the database and
 * that repo.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.geofence.PulsateGeofenceDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateGeofenceDao from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory implements Factory<PulsateGeofenceDao> {
  private final PulsateDataManagerModule module;

  /**
   * Database source, matching the output type of the app database factory; consulted once per
   * get().
   */
  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateGeofenceDao get() {
    // The database is fetched first, so any exception from its provider is thrown before
    // providePulsateGeofenceDao is called.
    return providePulsateGeofenceDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory create(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory(module, pulsateAppDatabaseProvider);
  }

  /**
   * Lets a caller pass a database it already holds; a null DAO returned by the module is turned
   * into a NullPointerException.
   */
  public static PulsateGeofenceDao providePulsateGeofenceDao(PulsateDataManagerModule instance, PulsateAppDatabase pulsateAppDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateGeofenceDao(pulsateAppDatabase));
  }
}
