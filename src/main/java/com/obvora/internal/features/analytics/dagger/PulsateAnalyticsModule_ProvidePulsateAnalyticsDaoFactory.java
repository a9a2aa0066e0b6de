/*
 * Supplies PulsateAnalyticsDao by fetching the database from its provider on each get() and
 * passing it to the module's providePulsateAnalyticsDao. The static provide method can be used
 * without a factory instance, and it rejects a null result.
 */
package com.obvora.internal.features.analytics.dagger;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateAnalyticsDao from its inputs on each get().
 */
public final class PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory implements Factory<PulsateAnalyticsDao> {
  /**
   * The module whose provide method is called; it is held for the factory's whole life.
   */
  private final PulsateAnalyticsModule module;

  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory(PulsateAnalyticsModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateAnalyticsDao get() {
    return providePulsateAnalyticsDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory create(PulsateAnalyticsModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory(module, pulsateAppDatabaseProvider);
  }

  public static PulsateAnalyticsDao providePulsateAnalyticsDao(PulsateAnalyticsModule instance, PulsateAppDatabase pulsateAppDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, instead of
    // handing null on to dependents.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateAnalyticsDao(pulsateAppDatabase));
  }
}
