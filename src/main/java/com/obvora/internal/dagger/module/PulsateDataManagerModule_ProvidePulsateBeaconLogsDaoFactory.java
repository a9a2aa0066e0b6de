/*
 * Obtains the PulsateBeaconLogsDao from the shared PulsateAppDatabase through the module. That DAO
 * is one of the five inputs of the logs repo factory in this package, so a null here stops that
 * repo from being built.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.logs.PulsateBeaconLogsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateBeaconLogsDao from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory implements Factory<PulsateBeaconLogsDao> {
  private final PulsateDataManagerModule module;

  /**
   * Supplies the database on each get(); its type is the one the app database factory yields.
   */
  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateBeaconLogsDao get() {
    // Resolving the database first means a failing database provider throws before the module
    // method runs.
    return providePulsateBeaconLogsDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory create(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory(module, pulsateAppDatabaseProvider);
  }

  /**
   * The module receives the database exactly as resolved; this method adds only a null check on
   * the returned DAO.
   */
  public static PulsateBeaconLogsDao providePulsateBeaconLogsDao(PulsateDataManagerModule instance, PulsateAppDatabase pulsateAppDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateBeaconLogsDao(pulsateAppDatabase));
  }
}
