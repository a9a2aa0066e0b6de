/*
 * Builds a PulsateGeofenceRepo around a PulsateGeofenceDao through the module. The DAO provider's
 * type matches the geofence DAO factory, so the chain runs Application to database to geofence DAO
 * to this repo.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.geofence.PulsateGeofenceDao;
import com.obvora.internal.data.room.geofence.PulsateGeofenceRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateGeofenceRepo from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory implements Factory<PulsateGeofenceRepo> {
  private final PulsateDataManagerModule module;

  /**
   * Queried for a DAO each time get() runs; sharing across repos depends on the provider passed
   * in.
   */
  private final Provider<PulsateGeofenceDao> pulsateGeofenceDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory(PulsateDataManagerModule module, Provider<PulsateGeofenceDao> pulsateGeofenceDaoProvider) {
    this.module = module;
    this.pulsateGeofenceDaoProvider = pulsateGeofenceDaoProvider;
  }

  @Override
  public PulsateGeofenceRepo get() {
    // Resolving the DAO first means an exception in its provider is raised before the module
    // method is entered.
    return providePulsateGeofenceRepo(module, pulsateGeofenceDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory create(PulsateDataManagerModule module, Provider<PulsateGeofenceDao> pulsateGeofenceDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory(module, pulsateGeofenceDaoProvider);
  }

  /**
   * Static entry point for a caller that already has the DAO; a null repo from the module becomes
   * a NullPointerException.
   */
  public static PulsateGeofenceRepo providePulsateGeofenceRepo(PulsateDataManagerModule instance, PulsateGeofenceDao pulsateGeofenceDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateGeofenceRepo(pulsateGeofenceDao));
  }
}
