/*
 * Supplies the platform UserApi by handing a Retrofit.Builder, fetched from its provider during
 * get(), to ApiModule.provideUserApi.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.platform.core.data.user.UserApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideUserApiFactory(ApiModule module, Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideUserApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideUserApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    // Only wraps the given module and provider; construction does no lookup, so a failing builder
    // provider only surfaces once get() runs.
    return new ApiModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  public static UserApi provideUserApi(ApiModule instance, Retrofit.Builder retrofit) {
    // A null UserApi from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
