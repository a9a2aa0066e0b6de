/*
 * Gets a Retrofit instance from the module, which receives an OkHttp client, an existing Retrofit
 * and a Gson instance from their providers. The factory builds nothing itself; each get() collects
 * the three inputs and calls the module again. A null from the module becomes a
 * NullPointerException.
 */
package com.obvora.internal.features.newrelic.dagger;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Hand-written in the form Dagger generates: builds Retrofit from its inputs on each get().
 */
public final class PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory implements Factory<Retrofit> {
  private final PulsateNewRelicModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Another Retrofit is one of the inputs here, so the Retrofit this factory returns is derived
   * from one supplied elsewhere in the graph.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Gson> gsonProvider;

  public PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory(PulsateNewRelicModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitProvider = retrofitProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return providePulsateNewRelicRetrofit(module, okHttpClientProvider.get(), retrofitProvider.get(), gsonProvider.get());
  }

  public static PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory create(PulsateNewRelicModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    return new PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory(module, okHttpClientProvider, retrofitProvider, gsonProvider);
  }

  public static Retrofit providePulsateNewRelicRetrofit(PulsateNewRelicModule instance, OkHttpClient okHttpClient, Retrofit retrofit, Gson gson) {
    // checkNotNullFromProvides stops a null Retrofit from leaving the module.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateNewRelicRetrofit(okHttpClient, retrofit, gson));
  }
}
