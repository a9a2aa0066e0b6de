/*
 * Takes the PulsateGeofenceLogsDao out of the PulsateAppDatabase through the module. The DAO is
 * the second argument of the logs repo factory in this package, so this factory feeds that repo
 * alongside the other log DAOs.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.logs.PulsateGeofenceLogsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateGeofenceLogsDao from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory implements Factory<PulsateGeofenceLogsDao> {
  private final PulsateDataManagerModule module;

  /**
   * Provides the database on every get(); its type is what the app database factory returns.
   */
  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateGeofenceLogsDao get() {
    // The database comes from its provider before the module is asked, so a provider failure stops
    // the call before providePulsateGeofenceLogsDao.
    return providePulsateGeofenceLogsDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory create(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory(module, pulsateAppDatabaseProvider);
  }

  /**
   * Only the DAO the module returns is checked: null there throws NullPointerException, while the
   * database argument is forwarded unchecked.
   */
  public static PulsateGeofenceLogsDao providePulsateGeofenceLogsDao(PulsateDataManagerModule instance, PulsateAppDatabase pulsateAppDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateGeofenceLogsDao(pulsateAppDatabase));
  }
}
