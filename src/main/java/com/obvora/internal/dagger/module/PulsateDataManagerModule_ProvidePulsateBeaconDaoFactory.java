/*
 * Gets the PulsateBeaconDao from a PulsateAppDatabase through the module; the DAO is the input
 * that the beacon repo factory in this package expects.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.beacon.PulsateBeaconDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateBeaconDao from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateBeaconDaoFactory implements Factory<PulsateBeaconDao> {
  private final PulsateDataManagerModule module;

  /**
   * Database source, of the type the app database factory produces; it is asked again on every
   * get().
   */
  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateBeaconDaoFactory(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateBeaconDao get() {
    // The database is resolved before the module is called, so an exception from its provider
    // surfaces before providePulsateBeaconDao is entered.
    return providePulsateBeaconDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateBeaconDaoFactory create(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateBeaconDaoFactory(module, pulsateAppDatabaseProvider);
  }

  /**
   * Static form takes an already resolved database, for a caller that holds one and needs no
   * Provider; a null DAO result throws NullPointerException.
   */
  public static PulsateBeaconDao providePulsateBeaconDao(PulsateDataManagerModule instance, PulsateAppDatabase pulsateAppDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateBeaconDao(pulsateAppDatabase));
  }
}
