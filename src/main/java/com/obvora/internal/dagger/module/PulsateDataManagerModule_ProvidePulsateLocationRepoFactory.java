/*
 * Builds a PulsateLocationRepo around a PulsateLocationDao through the module. The DAO provider's
 * type matches the location DAO factory, so the chain runs Application to database to location DAO
 * to this repo.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.location.PulsateLocationDao;
import com.obvora.internal.data.room.location.PulsateLocationRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateLocationRepo from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateLocationRepoFactory implements Factory<PulsateLocationRepo> {
  private final PulsateDataManagerModule module;

  /**
   * Queried for a DAO on every get(); sharing a DAO across repos depends on this provider.
   */
  private final Provider<PulsateLocationDao> pulsateLocationDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateLocationRepoFactory(PulsateDataManagerModule module, Provider<PulsateLocationDao> pulsateLocationDaoProvider) {
    this.module = module;
    this.pulsateLocationDaoProvider = pulsateLocationDaoProvider;
  }

  @Override
  public PulsateLocationRepo get() {
    // The DAO is resolved first, so a failure in its provider never reaches
    // providePulsateLocationRepo.
    return providePulsateLocationRepo(module, pulsateLocationDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateLocationRepoFactory create(PulsateDataManagerModule module, Provider<PulsateLocationDao> pulsateLocationDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateLocationRepoFactory(module, pulsateLocationDaoProvider);
  }

  /**
   * Static entry for a caller holding a DAO; only the returned repo is checked for null.
   */
  public static PulsateLocationRepo providePulsateLocationRepo(PulsateDataManagerModule instance, PulsateLocationDao pulsateLocationDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateLocationRepo(pulsateLocationDao));
  }
}
