/*
 * Supplies a TokenRefresher by handing an AccessTokenApi and a Logger to
 * AuthenticationModule.provideTokenRefresher. Both are pulled from their providers only when get()
 * is called, API first, so wiring this factory builds nothing.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.platform.authentication.v2.AccessTokenApi;
import me.greenlight.platform.authentication.v2.TokenRefresher;
import me.greenlight.platform.foundation.log.Logger;

public final class AuthenticationModule_ProvideTokenRefresherFactory implements Factory<TokenRefresher> {
  private final AuthenticationModule module;

  /**
   * Provides the AccessTokenApi that is passed to the module as its api argument.
   */
  private final Provider<AccessTokenApi> accessTokenApiProvider;

  private final Provider<Logger> greenlightLoggerProvider;

  public AuthenticationModule_ProvideTokenRefresherFactory(AuthenticationModule module,
      Provider<AccessTokenApi> accessTokenApiProvider,
      Provider<Logger> greenlightLoggerProvider) {
    this.module = module;
    this.accessTokenApiProvider = accessTokenApiProvider;
    this.greenlightLoggerProvider = greenlightLoggerProvider;
  }

  @Override
  public TokenRefresher get() {
    // If either provider's get() throws, the exception propagates and the module method is never
    // reached.
    return provideTokenRefresher(module, accessTokenApiProvider.get(), greenlightLoggerProvider.get());
  }

  public static AuthenticationModule_ProvideTokenRefresherFactory create(
      AuthenticationModule module, Provider<AccessTokenApi> accessTokenApiProvider,
      Provider<Logger> greenlightLoggerProvider) {
    return new AuthenticationModule_ProvideTokenRefresherFactory(module, accessTokenApiProvider, greenlightLoggerProvider);
  }

  public static TokenRefresher provideTokenRefresher(AuthenticationModule instance,
      AccessTokenApi api, Logger greenlightLogger) {
    // A null from the module becomes a NullPointerException, so get() never returns a null
    // refresher.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenRefresher(api, greenlightLogger));
  }
}
