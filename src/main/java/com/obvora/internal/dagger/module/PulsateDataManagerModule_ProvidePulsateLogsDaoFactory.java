/*
 * Gets the general PulsateLogsDao from the PulsateAppDatabase through the module. The DAO is the
 * first argument of the logs repo factory in this package, next to the geofence, beacon and job
 * log DAOs.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.logs.PulsateLogsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateLogsDao from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateLogsDaoFactory implements Factory<PulsateLogsDao> {
  private final PulsateDataManagerModule module;

  /**
   * Supplies the database on each get(); its type is what the app database factory returns.
   */
  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateLogsDaoFactory(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateLogsDao get() {
    // The database provider runs before the module, so its exception stops the call before
    // providePulsateLogsDao.
    return providePulsateLogsDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateLogsDaoFactory create(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateLogsDaoFactory(module, pulsateAppDatabaseProvider);
  }

  /**
   * Forwards a resolved database; a null DAO result throws NullPointerException.
   */
  public static PulsateLogsDao providePulsateLogsDao(PulsateDataManagerModule instance, PulsateAppDatabase pulsateAppDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateLogsDao(pulsateAppDatabase));
  }
}
