/*
 * Gets the PulsateLocationDao from the PulsateAppDatabase through the module; the DAO is what the
 * location repo factory in this package takes, so it links the database to that repo.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.location.PulsateLocationDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateLocationDao from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateLocationDaoFactory implements Factory<PulsateLocationDao> {
  private final PulsateDataManagerModule module;

  /**
   * Database source of the type the app database factory produces; consulted once per get().
   */
  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateLocationDaoFactory(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateLocationDao get() {
    // Resolving the database before entering the module means an exception from its provider
    // surfaces first.
    return providePulsateLocationDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateLocationDaoFactory create(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateLocationDaoFactory(module, pulsateAppDatabaseProvider);
  }

  /**
   * A caller that already holds a database can call this directly; null from the module becomes a
   * NullPointerException.
   */
  public static PulsateLocationDao providePulsateLocationDao(PulsateDataManagerModule instance, PulsateAppDatabase pulsateAppDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateLocationDao(pulsateAppDatabase));
  }
}
