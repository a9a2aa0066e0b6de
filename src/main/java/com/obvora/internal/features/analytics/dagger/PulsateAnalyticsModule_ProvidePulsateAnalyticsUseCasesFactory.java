/*
 * Supplies PulsateAnalyticsUseCases. On each get(), the repo provider is queried and the module
 * builds fresh use cases over that repo. The constructor and create only store their arguments,
 * and all the work happens in get() or in the static provide method.
 */
package com.obvora.internal.features.analytics.dagger;

import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo;
import com.obvora.internal.features.analytics.domain.use_case.PulsateAnalyticsUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateAnalyticsUseCases from its inputs on each get().
 */
public final class PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory implements Factory<PulsateAnalyticsUseCases> {
  private final PulsateAnalyticsModule module;

  private final Provider<PulsateAnalyticsRepo> pulsateAnalyticsRepoProvider;

  public PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory(PulsateAnalyticsModule module, Provider<PulsateAnalyticsRepo> pulsateAnalyticsRepoProvider) {
    this.module = module;
    this.pulsateAnalyticsRepoProvider = pulsateAnalyticsRepoProvider;
  }

  @Override
  public PulsateAnalyticsUseCases get() {
    // The repo is fetched anew on every call, so any sharing of it depends on that provider.
    return providePulsateAnalyticsUseCases(module, pulsateAnalyticsRepoProvider.get());
  }

  public static PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory create(PulsateAnalyticsModule module, Provider<PulsateAnalyticsRepo> pulsateAnalyticsRepoProvider) {
    return new PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory(module, pulsateAnalyticsRepoProvider);
  }

  public static PulsateAnalyticsUseCases providePulsateAnalyticsUseCases(PulsateAnalyticsModule instance, PulsateAnalyticsRepo pulsateAnalyticsRepo) {
    // Guards against the module returning null by throwing NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateAnalyticsUseCases(pulsateAnalyticsRepo));
  }
}
