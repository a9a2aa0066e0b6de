/*
 * Resolves PulsateFeedUseCases through the module. get() fetches the feed repository and then the
 * user repository from their providers, and passes both with the stored module instance to the
 * static providePulsateFeedUseCases. That method calls the module's method and rejects a null
 * result.
 */
package com.obvora.internal.features.feed.feed.dagger;

import com.obvora.internal.data.room.user.PulsateUserRepo;
import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo;
import com.obvora.internal.features.feed.feed.domain.use_case.PulsateFeedUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateFeedUseCases from its inputs on each get().
 */
public final class PulsateFeedModule_ProvidePulsateFeedUseCasesFactory implements Factory<PulsateFeedUseCases> {
  /**
   * Held as an instance because the module's provide methods are not static.
   */
  private final PulsateFeedModule module;

  private final Provider<PulsateFeedRepo> pulsateFeedRepoProvider;

  private final Provider<PulsateUserRepo> pulsateUserRepoProvider;

  public PulsateFeedModule_ProvidePulsateFeedUseCasesFactory(PulsateFeedModule module, Provider<PulsateFeedRepo> pulsateFeedRepoProvider, Provider<PulsateUserRepo> pulsateUserRepoProvider) {
    this.module = module;
    this.pulsateFeedRepoProvider = pulsateFeedRepoProvider;
    this.pulsateUserRepoProvider = pulsateUserRepoProvider;
  }

  @Override
  public PulsateFeedUseCases get() {
    // The repository provider is read before the user repository provider, in argument order.
    return providePulsateFeedUseCases(module, pulsateFeedRepoProvider.get(), pulsateUserRepoProvider.get());
  }

  public static PulsateFeedModule_ProvidePulsateFeedUseCasesFactory create(PulsateFeedModule module, Provider<PulsateFeedRepo> pulsateFeedRepoProvider, Provider<PulsateUserRepo> pulsateUserRepoProvider) {
    // Stores its arguments without resolving either provider.
    return new PulsateFeedModule_ProvidePulsateFeedUseCasesFactory(module, pulsateFeedRepoProvider, pulsateUserRepoProvider);
  }

  public static PulsateFeedUseCases providePulsateFeedUseCases(PulsateFeedModule instance, PulsateFeedRepo pulsateFeedRepo, PulsateUserRepo pulsateUserRepo) {
    // Throws a NullPointerException if the module returns null, so no null use cases object enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateFeedUseCases(pulsateFeedRepo, pulsateUserRepo));
  }
}
