/*
 * Supplies a PulsateUserDao that the module makes from the database given by
 * pulsateAppDatabaseProvider. get() takes a database from the provider on each call and routes
 * through the static providePulsateUserDao, which other code can also call with its own module and
 * database. Nothing is cached here, and the module is the same object for every call.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.user.PulsateUserDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateUserDao from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateUserDaoFactory implements Factory<PulsateUserDao> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateUserDaoFactory(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateUserDao get() {
    return providePulsateUserDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateUserDaoFactory create(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateUserDaoFactory(module, pulsateAppDatabaseProvider);
  }

  public static PulsateUserDao providePulsateUserDao(PulsateDataManagerModule instance, PulsateAppDatabase pulsateAppDatabase) {
    // checkNotNullFromProvides turns a null DAO from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateUserDao(pulsateAppDatabase));
  }
}
