/*
 * Produces the OkHttpClient from NetworkModule, passing it the full set of
 * OkHttpClientConfigurator instances. The set is fetched from its provider on each get and handed
 * over whole. The module method decides how, and in what order, the configurators are applied.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import me.greenlight.partner.data.networking.config.OkHttpClientConfigurator;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The provider yields the entire Set in one call. An empty set is passed through unchanged,
   * leaving any defaulting to the module.
   */
  private final Provider<Set<OkHttpClientConfigurator>> configuratorsProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Set<OkHttpClientConfigurator>> configuratorsProvider) {
    this.module = module;
    this.configuratorsProvider = configuratorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Because the set is resolved on every get call, configurators are gathered again each time a
    // client is requested.
    return provideOkHttpClient(module, configuratorsProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Set<OkHttpClientConfigurator>> configuratorsProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, configuratorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Set<OkHttpClientConfigurator> configurators) {
    // checkNotNullFromProvides throws a NullPointerException if provideOkHttpClient returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(configurators));
  }
}
