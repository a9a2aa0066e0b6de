/*
 * Builds a PulsateNewRelicAPI from a single Retrofit provider; each get() constructs a new API
 * object.
 */
package com.obvora.internal.features.newrelic.data.network;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Hand-written in the form Dagger generates: builds PulsateNewRelicAPI from its inputs on each get().
 */
public final class PulsateNewRelicAPI_Factory implements Factory<PulsateNewRelicAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public PulsateNewRelicAPI_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PulsateNewRelicAPI get() {
    // Fetches a Retrofit on every call and passes it to the constructor.
    return newInstance(retrofitProvider.get());
  }

  public static PulsateNewRelicAPI_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PulsateNewRelicAPI_Factory(retrofitProvider);
  }

  public static PulsateNewRelicAPI newInstance(Retrofit retrofit) {
    return new PulsateNewRelicAPI(retrofit);
  }
}
