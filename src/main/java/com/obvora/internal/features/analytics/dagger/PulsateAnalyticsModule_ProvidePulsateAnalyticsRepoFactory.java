/*
 * Supplies PulsateAnalyticsRepo. On each get(), a DAO is taken from its provider and the module
 * constructs a new repo around it, so two calls give two repo objects unless something above
 * caches them.
 */
package com.obvora.internal.features.analytics.dagger;

import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsDao;
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateAnalyticsRepo from its inputs on each get().
 */
public final class PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory implements Factory<PulsateAnalyticsRepo> {
  private final PulsateAnalyticsModule module;

  /**
   * Resolved only inside get(), never in the constructor.
   */
  private final Provider<PulsateAnalyticsDao> pulsateAnalyticsDaoProvider;

  public PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory(PulsateAnalyticsModule module, Provider<PulsateAnalyticsDao> pulsateAnalyticsDaoProvider) {
    this.module = module;
    this.pulsateAnalyticsDaoProvider = pulsateAnalyticsDaoProvider;
  }

  @Override
  public PulsateAnalyticsRepo get() {
    return providePulsateAnalyticsRepo(module, pulsateAnalyticsDaoProvider.get());
  }

  public static PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory create(PulsateAnalyticsModule module, Provider<PulsateAnalyticsDao> pulsateAnalyticsDaoProvider) {
    return new PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory(module, pulsateAnalyticsDaoProvider);
  }

  public static PulsateAnalyticsRepo providePulsateAnalyticsRepo(PulsateAnalyticsModule instance, PulsateAnalyticsDao pulsateAnalyticsDao) {
    // A null from the module fails here with NullPointerException, not later where the repo is
    // used.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateAnalyticsRepo(pulsateAnalyticsDao));
  }
}
