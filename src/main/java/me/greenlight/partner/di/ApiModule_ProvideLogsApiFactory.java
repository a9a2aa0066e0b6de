/*
 * Supplies a LogsApi: get() fetches a Retrofit.Builder from its provider and hands it to
 * ApiModule.provideLogsApi.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.partner.data.api.LogsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLogsApiFactory implements Factory<LogsApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  /**
   * Stores its inputs only; the builder provider is not touched until get().
   */
  public ApiModule_ProvideLogsApiFactory(ApiModule module, Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogsApi get() {
    return provideLogsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideLogsApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideLogsApiFactory(module, retrofitProvider);
  }

  /**
   * This static method takes a builder directly instead of a provider, so a caller that already
   * holds one can use it; a null from the module throws a NullPointerException.
   */
  public static LogsApi provideLogsApi(ApiModule instance, Retrofit.Builder retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogsApi(retrofit));
  }
}
