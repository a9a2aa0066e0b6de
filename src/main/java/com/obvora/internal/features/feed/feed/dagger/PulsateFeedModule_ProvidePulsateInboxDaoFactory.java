/*
 * Resolves the feed DAO through the module. get() fetches the app database from its provider and
 * passes it, with the stored module instance, to the static providePulsateInboxDao. That method
 * asks the database for its feed DAO.
 */
package com.obvora.internal.features.feed.feed.dagger;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateFeedDao from its inputs on each get().
 */
public final class PulsateFeedModule_ProvidePulsateInboxDaoFactory implements Factory<PulsateFeedDao> {
  /**
   * Held as an instance because the module's provide methods are not static.
   */
  private final PulsateFeedModule module;

  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateFeedModule_ProvidePulsateInboxDaoFactory(PulsateFeedModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateFeedDao get() {
    return providePulsateInboxDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateFeedModule_ProvidePulsateInboxDaoFactory create(PulsateFeedModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateFeedModule_ProvidePulsateInboxDaoFactory(module, pulsateAppDatabaseProvider);
  }

  public static PulsateFeedDao providePulsateInboxDao(PulsateFeedModule instance, PulsateAppDatabase pulsateAppDatabase) {
    // Throws a NullPointerException if the module returns null, so a null DAO never reaches the
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateInboxDao(pulsateAppDatabase));
  }
}
