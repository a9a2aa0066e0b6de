/*
 * Supplies PulsateSettingsUseCases, which the module builds from both the database and a
 * PulsateSettingsRepo. Each get() resolves the two providers and passes their results, with the
 * module, to the static providePulsateSettingsUseCases; nothing is cached between calls. create()
 * and the constructor only store the three references, so no provider is touched until the first
 * get(). If either provider throws, no use cases are built and the exception reaches the caller.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.settings.PulsateSettingsRepo;
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateSettingsUseCases from its inputs on each get().
 */
public final class PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory implements Factory<PulsateSettingsUseCases> {
  private final PulsateUseCaseModule module;

  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  private final Provider<PulsateSettingsRepo> pulsateSettingsRepoProvider;

  public PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory(PulsateUseCaseModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider, Provider<PulsateSettingsRepo> pulsateSettingsRepoProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
    this.pulsateSettingsRepoProvider = pulsateSettingsRepoProvider;
  }

  @Override
  public PulsateSettingsUseCases get() {
    // Java evaluates arguments left to right, so the database provider is asked before the
    // settings repo provider; if the first one throws, the second is never asked.
    return providePulsateSettingsUseCases(module, pulsateAppDatabaseProvider.get(), pulsateSettingsRepoProvider.get());
  }

  public static PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory create(PulsateUseCaseModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider, Provider<PulsateSettingsRepo> pulsateSettingsRepoProvider) {
    return new PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory(module, pulsateAppDatabaseProvider, pulsateSettingsRepoProvider);
  }

  public static PulsateSettingsUseCases providePulsateSettingsUseCases(PulsateUseCaseModule instance, PulsateAppDatabase pulsateAppDatabase, PulsateSettingsRepo pulsateSettingsRepo) {
    // A null result from the module becomes a NullPointerException here rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateSettingsUseCases(pulsateAppDatabase, pulsateSettingsRepo));
  }
}
