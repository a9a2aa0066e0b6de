/*
 * Takes the PulsateJobLogsDao from the PulsateAppDatabase through the module. This DAO is the
 * fourth argument of the logs repo factory in this package, so it is one of the inputs that repo
 * needs.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.logs.PulsateJobLogsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateJobLogsDao from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory implements Factory<PulsateJobLogsDao> {
  private final PulsateDataManagerModule module;

  /**
   * Supplies the database each time get() is called; its type matches the app database factory's
   * output.
   */
  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateJobLogsDao get() {
    // The database provider is asked before the module, so its failure stops the call before
    // providePulsateJobLogsDao.
    return providePulsateJobLogsDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory create(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory(module, pulsateAppDatabaseProvider);
  }

  /**
   * Static form takes a resolved database; a null DAO from the module throws NullPointerException
   * here.
   */
  public static PulsateJobLogsDao providePulsateJobLogsDao(PulsateDataManagerModule instance, PulsateAppDatabase pulsateAppDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateJobLogsDao(pulsateAppDatabase));
  }
}
