/*
 * Resolves a PulsateFeedRepo through the module. get() fetches the feed DAO from its provider and
 * passes it, with the stored module instance, to the static providePulsateFeedRepo, which calls
 * the module's method.
 */
package com.obvora.internal.features.feed.feed.dagger;

import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo;
import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateFeedRepo from its inputs on each get().
 */
public final class PulsateFeedModule_ProvidePulsateFeedRepoFactory implements Factory<PulsateFeedRepo> {
  /**
   * Held as an instance because the module's provide methods are not static.
   */
  private final PulsateFeedModule module;

  private final Provider<PulsateFeedDao> pulsateFeedDaoProvider;

  public PulsateFeedModule_ProvidePulsateFeedRepoFactory(PulsateFeedModule module, Provider<PulsateFeedDao> pulsateFeedDaoProvider) {
    this.module = module;
    this.pulsateFeedDaoProvider = pulsateFeedDaoProvider;
  }

  @Override
  public PulsateFeedRepo get() {
    return providePulsateFeedRepo(module, pulsateFeedDaoProvider.get());
  }

  public static PulsateFeedModule_ProvidePulsateFeedRepoFactory create(PulsateFeedModule module, Provider<PulsateFeedDao> pulsateFeedDaoProvider) {
    return new PulsateFeedModule_ProvidePulsateFeedRepoFactory(module, pulsateFeedDaoProvider);
  }

  public static PulsateFeedRepo providePulsateFeedRepo(PulsateFeedModule instance, PulsateFeedDao pulsateFeedDao) {
    // Dagger's check throws a NullPointerException if the module method returns null, so callers
    // never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateFeedRepo(pulsateFeedDao));
  }
}
