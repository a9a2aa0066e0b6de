/*
 * Wraps a PulsateInboxDao into a PulsateInboxRepo through the module. The DAO provider's type
 * matches the inbox DAO factory, giving the chain Application to database to inbox DAO to inbox
 * repo.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.inbox.PulsateInboxDao;
import com.obvora.internal.data.room.inbox.PulsateInboxRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateInboxRepo from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateInboxRepoFactory implements Factory<PulsateInboxRepo> {
  private final PulsateDataManagerModule module;

  /**
   * Asked for a DAO on each get(); whether repos share one DAO depends on this provider.
   */
  private final Provider<PulsateInboxDao> pulsateInboxDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateInboxRepoFactory(PulsateDataManagerModule module, Provider<PulsateInboxDao> pulsateInboxDaoProvider) {
    this.module = module;
    this.pulsateInboxDaoProvider = pulsateInboxDaoProvider;
  }

  @Override
  public PulsateInboxRepo get() {
    // The DAO is fetched first, so an exception from its provider is thrown before the module
    // method runs.
    return providePulsateInboxRepo(module, pulsateInboxDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateInboxRepoFactory create(PulsateDataManagerModule module, Provider<PulsateInboxDao> pulsateInboxDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateInboxRepoFactory(module, pulsateInboxDaoProvider);
  }

  /**
   * Forwards the DAO unchanged and null-checks only the repo the module returns.
   */
  public static PulsateInboxRepo providePulsateInboxRepo(PulsateDataManagerModule instance, PulsateInboxDao pulsateInboxDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateInboxRepo(pulsateInboxDao));
  }
}
