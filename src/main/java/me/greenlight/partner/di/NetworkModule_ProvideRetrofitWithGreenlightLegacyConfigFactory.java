/*
 * Produces a Retrofit.Builder through NetworkModule.provideRetrofitWithGreenlightLegacyConfig,
 * using an OkHttpClient, a Gson and a GreenlightApiUrlMapper. It takes the same three inputs as
 * the non-legacy Greenlight factory, so the difference between the two builders lies entirely in
 * the module method. Dependencies are pulled from the providers on every get, and the consumer
 * must call build on the returned builder.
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
 * Any consumer of Retrofit.Builder has to be told which of the several builder factories supplies
 * it, because the type alone does not tell them apart.
 */
public final class NetworkModule_ProvideRetrofitWithGreenlightLegacyConfigFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider;

  public NetworkModule_ProvideRetrofitWithGreenlightLegacyConfigFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.greenlightApiUrlMapperProvider = greenlightApiUrlMapperProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Client, Gson and URL mapper are fetched fresh on each call, left to right, before the module
    // method runs.
    return provideRetrofitWithGreenlightLegacyConfig(module, okHttpClientProvider.get(), gsonProvider.get(), greenlightApiUrlMapperProvider.get());
  }

  public static NetworkModule_ProvideRetrofitWithGreenlightLegacyConfigFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider) {
    return new NetworkModule_ProvideRetrofitWithGreenlightLegacyConfigFactory(module, okHttpClientProvider, gsonProvider, greenlightApiUrlMapperProvider);
  }

  public static Retrofit.Builder provideRetrofitWithGreenlightLegacyConfig(NetworkModule instance,
      OkHttpClient okHttpClient, Gson gson, GreenlightApiUrlMapper greenlightApiUrlMapper) {
    // A null legacy builder from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitWithGreenlightLegacyConfig(okHttpClient, gson, greenlightApiUrlMapper));
  }
}
