/*
 * Supplies PulsateUserUseCases, which the module builds from the database and a PulsateUserRepo.
 * Each get() resolves both providers afresh and hands them, with the stored module, to the static
 * providePulsateUserUseCases. create() and the constructor only store references, so nothing is
 * resolved before the first get(). An exception from either provider or from the module passes
 * straight to the caller.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.user.PulsateUserRepo;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateUserUseCases from its inputs on each get().
 */
public final class PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory implements Factory<PulsateUserUseCases> {
  private final PulsateUseCaseModule module;

  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  private final Provider<PulsateUserRepo> pulsateUserRepoProvider;

  public PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory(PulsateUseCaseModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider, Provider<PulsateUserRepo> pulsateUserRepoProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
    this.pulsateUserRepoProvider = pulsateUserRepoProvider;
  }

  @Override
  public PulsateUserUseCases get() {
    // Arguments are evaluated left to right, so the database is fetched before the user repo; a
    // throwing database provider means the repo provider is never called.
    return providePulsateUserUseCases(module, pulsateAppDatabaseProvider.get(), pulsateUserRepoProvider.get());
  }

  public static PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory create(PulsateUseCaseModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider, Provider<PulsateUserRepo> pulsateUserRepoProvider) {
    return new PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory(module, pulsateAppDatabaseProvider, pulsateUserRepoProvider);
  }

  public static PulsateUserUseCases providePulsateUserUseCases(PulsateUseCaseModule instance, PulsateAppDatabase pulsateAppDatabase, PulsateUserRepo pulsateUserRepo) {
    // The module's result is checked for null, which surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateUserUseCases(pulsateAppDatabase, pulsateUserRepo));
  }
}
