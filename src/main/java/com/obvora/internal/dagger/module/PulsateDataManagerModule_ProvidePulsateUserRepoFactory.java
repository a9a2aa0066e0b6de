/*
 * Supplies a PulsateUserRepo built by the module from a PulsateUserDao. get() reads the DAO from
 * pulsateUserDaoProvider each time and calls the static providePulsateUserRepo, so the repo
 * receives whatever DAO that provider yields at that moment. The class holds no state beyond the
 * module and the provider.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.user.PulsateUserDao;
import com.obvora.internal.data.room.user.PulsateUserRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateUserRepo from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateUserRepoFactory implements Factory<PulsateUserRepo> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateUserDao> pulsateUserDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateUserRepoFactory(PulsateDataManagerModule module, Provider<PulsateUserDao> pulsateUserDaoProvider) {
    this.module = module;
    this.pulsateUserDaoProvider = pulsateUserDaoProvider;
  }

  @Override
  public PulsateUserRepo get() {
    return providePulsateUserRepo(module, pulsateUserDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateUserRepoFactory create(PulsateDataManagerModule module, Provider<PulsateUserDao> pulsateUserDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateUserRepoFactory(module, pulsateUserDaoProvider);
  }

  public static PulsateUserRepo providePulsateUserRepo(PulsateDataManagerModule instance, PulsateUserDao pulsateUserDao) {
    // Fails with a NullPointerException if the module returns null, so every repo handed out is
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateUserRepo(pulsateUserDao));
  }
}
