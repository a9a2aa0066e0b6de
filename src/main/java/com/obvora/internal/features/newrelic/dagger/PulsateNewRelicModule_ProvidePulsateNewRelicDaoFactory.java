/*
 * Gets the New Relic DAO from the module's provide method, passing the database from its provider.
 * get() fetches the database on every call and asks the module again.
 */
package com.obvora.internal.features.newrelic.dagger;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateNewRelicDao from its inputs on each get().
 */
public final class PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory implements Factory<PulsateNewRelicDao> {
  /**
   * The module is stored as a plain instance rather than a provider, because its provide method is
   * an instance method.
   */
  private final PulsateNewRelicModule module;

  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory(PulsateNewRelicModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateNewRelicDao get() {
    return providePulsateNewRelicDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory create(PulsateNewRelicModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory(module, pulsateAppDatabaseProvider);
  }

  public static PulsateNewRelicDao providePulsateNewRelicDao(PulsateNewRelicModule instance, PulsateAppDatabase pulsateAppDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateNewRelicDao(pulsateAppDatabase));
  }
}
