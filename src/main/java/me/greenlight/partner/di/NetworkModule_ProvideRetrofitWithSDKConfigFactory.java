/*
 * Produces a Retrofit.Builder for the SDK configuration from NetworkModule, using an OkHttpClient
 * and a GreenlightSDKEnvironment. Unlike the Greenlight builders, it takes no Gson or URL mapper,
 * so any converter and base URL choice is left to the module method and the environment.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.partner.GreenlightSDKEnvironment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitWithSDKConfigFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The environment is resolved on each get call, so the module sees whatever value the provider
   * returns at that moment.
   */
  private final Provider<GreenlightSDKEnvironment> environmentProvider;

  public NetworkModule_ProvideRetrofitWithSDKConfigFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GreenlightSDKEnvironment> environmentProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The client is resolved before the environment, and both are resolved before
    // provideRetrofitWithSDKConfig is invoked.
    return provideRetrofitWithSDKConfig(module, okHttpClientProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideRetrofitWithSDKConfigFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GreenlightSDKEnvironment> environmentProvider) {
    return new NetworkModule_ProvideRetrofitWithSDKConfigFactory(module, okHttpClientProvider, environmentProvider);
  }

  public static Retrofit.Builder provideRetrofitWithSDKConfig(NetworkModule instance,
      OkHttpClient okHttpClient, GreenlightSDKEnvironment environment) {
    // A null builder from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitWithSDKConfig(okHttpClient, environment));
  }
}
