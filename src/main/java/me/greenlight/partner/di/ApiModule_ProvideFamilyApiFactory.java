/*
 * Supplies a FamilyApi by passing a Retrofit.Builder to ApiModule.provideFamilyApi; the builder is
 * taken from its provider at each get() call.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.partner.data.api.FamilyApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFamilyApiFactory implements Factory<FamilyApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideFamilyApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FamilyApi get() {
    return provideFamilyApi(module, retrofitProvider.get());
  }

  /**
   * create() and the public constructor do the same thing: both only store the module and
   * provider, so nothing is resolved until get().
   */
  public static ApiModule_ProvideFamilyApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideFamilyApiFactory(module, retrofitProvider);
  }

  public static FamilyApi provideFamilyApi(ApiModule instance, Retrofit.Builder retrofit) {
    // A null result from the module method is rejected with a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFamilyApi(retrofit));
  }
}
