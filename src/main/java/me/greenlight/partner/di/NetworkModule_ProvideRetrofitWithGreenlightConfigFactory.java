/*
 * Produces a Retrofit.Builder set up for the Greenlight API from NetworkModule, combining an
 * OkHttpClient, a Gson and a GreenlightApiUrlMapper. The three providers are resolved on each get
 * call, and the static helper then runs the module method. The result is a builder rather than a
 * Retrofit instance, so the consumer still has to call build.
 */
package me.greenlight.partner.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.partner.data.api.GreenlightApiUrlMapper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This shares its inputs and return type with the legacy-config factory; the two differ only in
 * which NetworkModule method they call.
 */
public final class NetworkModule_ProvideRetrofitWithGreenlightConfigFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider;

  public NetworkModule_ProvideRetrofitWithGreenlightConfigFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.greenlightApiUrlMapperProvider = greenlightApiUrlMapperProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Arguments resolve in order: client, then Gson, then URL mapper. The module receives fully
    // resolved values, never providers.
    return provideRetrofitWithGreenlightConfig(module, okHttpClientProvider.get(), gsonProvider.get(), greenlightApiUrlMapperProvider.get());
  }

  public static NetworkModule_ProvideRetrofitWithGreenlightConfigFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider) {
    return new NetworkModule_ProvideRetrofitWithGreenlightConfigFactory(module, okHttpClientProvider, gsonProvider, greenlightApiUrlMapperProvider);
  }

  public static Retrofit.Builder provideRetrofitWithGreenlightConfig(NetworkModule instance,
      OkHttpClient okHttpClient, Gson gson, GreenlightApiUrlMapper greenlightApiUrlMapper) {
    // A null builder from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitWithGreenlightConfig(okHttpClient, gson, greenlightApiUrlMapper));
  }
}
