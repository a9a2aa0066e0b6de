/*
 * Supplies an AccessTokenApi by handing a GreenlightApiUrlMapper to
 * ApiModule.provideAccessTokenApi. The mapper is pulled from its provider only when get() runs,
 * not at construction, so creating this factory resolves nothing.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.partner.data.api.GreenlightApiUrlMapper;
import me.greenlight.platform.authentication.v2.AccessTokenApi;

public final class ApiModule_ProvideAccessTokenApiFactory implements Factory<AccessTokenApi> {
  private final ApiModule module;

  private final Provider<GreenlightApiUrlMapper> techApiUrlMapperProvider;

  public ApiModule_ProvideAccessTokenApiFactory(
      ApiModule module,
      Provider<GreenlightApiUrlMapper> techApiUrlMapperProvider) {
    this.module = module;
    this.techApiUrlMapperProvider = techApiUrlMapperProvider;
  }

  @Override
  public AccessTokenApi get() {
    return provideAccessTokenApi(module, techApiUrlMapperProvider.get());
  }

  public static ApiModule_ProvideAccessTokenApiFactory create(
      ApiModule module,
      Provider<GreenlightApiUrlMapper> techApiUrlMapperProvider) {
    return new ApiModule_ProvideAccessTokenApiFactory(module, techApiUrlMapperProvider);
  }

  public static AccessTokenApi provideAccessTokenApi(ApiModule instance,
      GreenlightApiUrlMapper techApiUrlMapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() either returns an AccessTokenApi or throws, never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenApi(techApiUrlMapper));
  }
}
