/*
 * Supplies a PartnerApi by resolving a Retrofit.Builder from its provider on each get() and
 * passing it to ApiModule.providePartnerApi.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.partner.data.api.PartnerApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePartnerApiFactory implements Factory<PartnerApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvidePartnerApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartnerApi get() {
    // The provider is asked on every call, so the module receives whatever builder the provider
    // returns at that moment.
    return providePartnerApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePartnerApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvidePartnerApiFactory(module, retrofitProvider);
  }

  public static PartnerApi providePartnerApi(ApiModule instance, Retrofit.Builder retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePartnerApi(retrofit));
  }
}
