/*
 * Builds the Networking object from NetworkModule using three dependencies: an OkHttpClient, an
 * Android Context and a LearnApiUrlBuilder. The constructor stores only providers. The
 * dependencies are not resolved until get is called, and then all three are fetched before the
 * module method runs. The static provideNetworking accepts already resolved values, so it can be
 * called without any providers.
 */
package me.greenlight.partner.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.partner.data.api.LearnApiUrlBuilder;
import me.greenlight.platform.foundation.Networking;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideNetworkingFactory implements Factory<Networking> {
  private final NetworkModule module;

  /**
   * This provider is also the source of the client built by the OkHttpClient factory, depending on
   * how it is wired.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LearnApiUrlBuilder> learnApiUrlBuilderProvider;

  public NetworkModule_ProvideNetworkingFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider,
      Provider<LearnApiUrlBuilder> learnApiUrlBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
    this.learnApiUrlBuilderProvider = learnApiUrlBuilderProvider;
  }

  @Override
  public Networking get() {
    // Java evaluates arguments left to right, so the client, then the context, then the URL
    // builder are resolved on every call. Any provider that throws stops the call before
    // provideNetworking runs.
    return provideNetworking(module, okHttpClientProvider.get(), contextProvider.get(), learnApiUrlBuilderProvider.get());
  }

  public static NetworkModule_ProvideNetworkingFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider,
      Provider<LearnApiUrlBuilder> learnApiUrlBuilderProvider) {
    return new NetworkModule_ProvideNetworkingFactory(module, okHttpClientProvider, contextProvider, learnApiUrlBuilderProvider);
  }

  public static Networking provideNetworking(NetworkModule instance, OkHttpClient okHttpClient,
      Context context, LearnApiUrlBuilder learnApiUrlBuilder) {
    // A null Networking from the module becomes a NullPointerException instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworking(okHttpClient, context, learnApiUrlBuilder));
  }
}
