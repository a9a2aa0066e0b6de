/*
 * Wraps a PulsateBeaconDao into a PulsateBeaconRepo through the module. The DAO comes from a
 * provider whose type matches the beacon DAO factory, giving the chain Application to database to
 * beacon DAO to beacon repo.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.beacon.PulsateBeaconDao;
import com.obvora.internal.data.room.beacon.PulsateBeaconRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateBeaconRepo from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory implements Factory<PulsateBeaconRepo> {
  private final PulsateDataManagerModule module;

  /**
   * Asked for a DAO on each get(); whether the repo then shares a DAO with other callers depends
   * on this provider.
   */
  private final Provider<PulsateBeaconDao> pulsateBeaconDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory(PulsateDataManagerModule module, Provider<PulsateBeaconDao> pulsateBeaconDaoProvider) {
    this.module = module;
    this.pulsateBeaconDaoProvider = pulsateBeaconDaoProvider;
  }

  @Override
  public PulsateBeaconRepo get() {
    // The DAO is resolved before the module method is entered, so a DAO provider failure never
    // reaches providePulsateBeaconRepo.
    return providePulsateBeaconRepo(module, pulsateBeaconDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory create(PulsateDataManagerModule module, Provider<PulsateBeaconDao> pulsateBeaconDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory(module, pulsateBeaconDaoProvider);
  }

  /**
   * Static form for a caller already holding a DAO; a null repo from the module throws
   * NullPointerException here.
   */
  public static PulsateBeaconRepo providePulsateBeaconRepo(PulsateDataManagerModule instance, PulsateBeaconDao pulsateBeaconDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateBeaconRepo(pulsateBeaconDao));
  }
}
