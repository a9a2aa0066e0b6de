/*
 * Produces an OkHttpClient by handing the module a list of interceptors taken from a second
 * provider; the list is fetched again on each get(), so the client is built with whatever that
 * provider returns at that moment.
 */
package com.obvora.internal.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Hand-written in the form Dagger generates: builds OkHttpClient from its inputs on each get().
 */
public final class PulsateBaseNetworkModule_ProvideBaseClientFactory implements Factory<OkHttpClient> {
  private final PulsateBaseNetworkModule module;

  /**
   * Source of the interceptor list; its type matches the output of the base interceptors factory
   * in this package, which can supply it.
   */
  private final Provider<List<Interceptor>> interceptorsProvider;

  public PulsateBaseNetworkModule_ProvideBaseClientFactory(PulsateBaseNetworkModule module, Provider<List<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideBaseClient(module, interceptorsProvider.get());
  }

  public static PulsateBaseNetworkModule_ProvideBaseClientFactory create(PulsateBaseNetworkModule module, Provider<List<Interceptor>> interceptorsProvider) {
    return new PulsateBaseNetworkModule_ProvideBaseClientFactory(module, interceptorsProvider);
  }

  /**
   * Takes an already resolved list, so a caller holding one can skip the Provider step.
   */
  public static OkHttpClient provideBaseClient(PulsateBaseNetworkModule instance, List<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseClient(interceptors));
  }
}
