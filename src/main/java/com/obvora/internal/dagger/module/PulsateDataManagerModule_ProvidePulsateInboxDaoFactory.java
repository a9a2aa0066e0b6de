/*
 * Gets the PulsateInboxDao from the PulsateAppDatabase through the module; the DAO is the input of
 * the inbox repo factory in this package, so it links the database to that repo.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.inbox.PulsateInboxDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateInboxDao from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateInboxDaoFactory implements Factory<PulsateInboxDao> {
  private final PulsateDataManagerModule module;

  /**
   * Source of the database, of the type the app database factory yields; read again on every
   * get().
   */
  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateInboxDaoFactory(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateInboxDao get() {
    // The database is resolved before providePulsateInboxDao runs, so a failing database provider
    // surfaces first.
    return providePulsateInboxDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateInboxDaoFactory create(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateInboxDaoFactory(module, pulsateAppDatabaseProvider);
  }

  /**
   * A caller with a database in hand can use this directly; the DAO result is rejected if null.
   */
  public static PulsateInboxDao providePulsateInboxDao(PulsateDataManagerModule instance, PulsateAppDatabase pulsateAppDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateInboxDao(pulsateAppDatabase));
  }
}
