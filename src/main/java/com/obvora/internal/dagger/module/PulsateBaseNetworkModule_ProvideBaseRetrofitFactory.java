/*
 * Asks PulsateBaseNetworkModule for its Retrofit and fails fast if that comes back null.
 */
package com.obvora.internal.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Hand-written in the form Dagger generates: builds Retrofit from its inputs on each get().
 */
public final class PulsateBaseNetworkModule_ProvideBaseRetrofitFactory implements Factory<Retrofit> {
  private final PulsateBaseNetworkModule module;

  public PulsateBaseNetworkModule_ProvideBaseRetrofitFactory(PulsateBaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideBaseRetrofit(module);
  }

  public static PulsateBaseNetworkModule_ProvideBaseRetrofitFactory create(PulsateBaseNetworkModule module) {
    return new PulsateBaseNetworkModule_ProvideBaseRetrofitFactory(module);
  }

  /**
   * There are no inputs besides the module, so the Retrofit reflects only what the module's
   * provideBaseRetrofit() uses on its own; a null module or a null result both end in a
   * NullPointerException.
   */
  public static Retrofit provideBaseRetrofit(PulsateBaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseRetrofit());
  }
}
