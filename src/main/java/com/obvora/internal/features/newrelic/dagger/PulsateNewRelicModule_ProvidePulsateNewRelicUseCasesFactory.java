/*
 * Gets the bundle of New Relic use cases from the module, passing the repository from its
 * provider. Each get() asks the provider and the module again. A null from the module throws
 * NullPointerException instead of being returned.
 */
package com.obvora.internal.features.newrelic.dagger;

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo;
import com.obvora.internal.features.newrelic.domain.use_case.PulsateNewRelicUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateNewRelicUseCases from its inputs on each get().
 */
public final class PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory implements Factory<PulsateNewRelicUseCases> {
  private final PulsateNewRelicModule module;

  private final Provider<PulsateNewRelicRepo> pulsateNewRelicRepoProvider;

  public PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory(PulsateNewRelicModule module, Provider<PulsateNewRelicRepo> pulsateNewRelicRepoProvider) {
    this.module = module;
    this.pulsateNewRelicRepoProvider = pulsateNewRelicRepoProvider;
  }

  @Override
  public PulsateNewRelicUseCases get() {
    // The repository is fetched on every call, not cached by this factory.
    return providePulsateNewRelicUseCases(module, pulsateNewRelicRepoProvider.get());
  }

  public static PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory create(PulsateNewRelicModule module, Provider<PulsateNewRelicRepo> pulsateNewRelicRepoProvider) {
    return new PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory(module, pulsateNewRelicRepoProvider);
  }

  public static PulsateNewRelicUseCases providePulsateNewRelicUseCases(PulsateNewRelicModule instance, PulsateNewRelicRepo pulsateNewRelicRepo) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateNewRelicUseCases(pulsateNewRelicRepo));
  }
}
