/*
 * Hands out the Gson that PulsateBaseNetworkModule builds, with no other dependencies.
 */
package com.obvora.internal.dagger.module;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds Gson from its inputs on each get().
 */
public final class PulsateBaseNetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final PulsateBaseNetworkModule module;

  public PulsateBaseNetworkModule_ProvideGsonFactory(PulsateBaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static PulsateBaseNetworkModule_ProvideGsonFactory create(PulsateBaseNetworkModule module) {
    return new PulsateBaseNetworkModule_ProvideGsonFactory(module);
  }

  /**
   * Whether callers share one Gson or get a new one each time is decided inside
   * module.provideGson(), not here; this method only forwards the result and rejects null with a
   * NullPointerException.
   */
  public static Gson provideGson(PulsateBaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
