/*
 * Gets the New Relic repository from the module, passing in the API and the DAO taken from their
 * providers. Each get() fetches both inputs again and calls the module anew. A null result from
 * the module becomes a NullPointerException rather than being returned.
 */
package com.obvora.internal.features.newrelic.dagger;

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo;
import com.obvora.internal.features.newrelic.data.network.PulsateNewRelicAPI;
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateNewRelicRepo from its inputs on each get().
 */
public final class PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory implements Factory<PulsateNewRelicRepo> {
  /**
   * The module whose providePulsateNewRelicRepo method builds the result; it is held directly, not
   * through a provider.
   */
  private final PulsateNewRelicModule module;

  private final Provider<PulsateNewRelicAPI> pulsateNewRelicAPIProvider;

  private final Provider<PulsateNewRelicDao> pulsateNewRelicDaoProvider;

  public PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory(PulsateNewRelicModule module, Provider<PulsateNewRelicAPI> pulsateNewRelicAPIProvider, Provider<PulsateNewRelicDao> pulsateNewRelicDaoProvider) {
    this.module = module;
    this.pulsateNewRelicAPIProvider = pulsateNewRelicAPIProvider;
    this.pulsateNewRelicDaoProvider = pulsateNewRelicDaoProvider;
  }

  @Override
  public PulsateNewRelicRepo get() {
    // The API is fetched before the DAO, matching the parameter order of the module method.
    return providePulsateNewRelicRepo(module, pulsateNewRelicAPIProvider.get(), pulsateNewRelicDaoProvider.get());
  }

  public static PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory create(PulsateNewRelicModule module, Provider<PulsateNewRelicAPI> pulsateNewRelicAPIProvider, Provider<PulsateNewRelicDao> pulsateNewRelicDaoProvider) {
    return new PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory(module, pulsateNewRelicAPIProvider, pulsateNewRelicDaoProvider);
  }

  public static PulsateNewRelicRepo providePulsateNewRelicRepo(PulsateNewRelicModule instance, PulsateNewRelicAPI pulsateNewRelicAPI, PulsateNewRelicDao pulsateNewRelicDao) {
    // Fails with NullPointerException when the module returns null, so the repository handed out
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateNewRelicRepo(pulsateNewRelicAPI, pulsateNewRelicDao));
  }
}
