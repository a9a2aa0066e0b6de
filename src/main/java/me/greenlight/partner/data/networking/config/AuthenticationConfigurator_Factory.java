/*
 * Creates AuthenticationConfigurator objects from an AccessTokenInterceptor and a
 * GreenlightAuthenticator, both from the platform authentication v2 package. Construction only
 * stores the two providers, so nothing is resolved until get(). get() fetches both, interceptor
 * first, and passes them to newInstance and on to the constructor.
 */
package me.greenlight.partner.data.networking.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.platform.authentication.v2.AccessTokenInterceptor;
import me.greenlight.platform.authentication.v2.GreenlightAuthenticator;

public final class AuthenticationConfigurator_Factory implements Factory<AuthenticationConfigurator> {
  private final Provider<AccessTokenInterceptor> authTokenInterceptorProvider;

  private final Provider<GreenlightAuthenticator> greenlightAuthenticatorProvider;

  public AuthenticationConfigurator_Factory(
      Provider<AccessTokenInterceptor> authTokenInterceptorProvider,
      Provider<GreenlightAuthenticator> greenlightAuthenticatorProvider) {
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.greenlightAuthenticatorProvider = greenlightAuthenticatorProvider;
  }

  @Override
  public AuthenticationConfigurator get() {
    // Both providers are called again on each get(). An exception from the interceptor provider
    // stops the authenticator from being fetched.
    return newInstance(authTokenInterceptorProvider.get(), greenlightAuthenticatorProvider.get());
  }

  public static AuthenticationConfigurator_Factory create(
      Provider<AccessTokenInterceptor> authTokenInterceptorProvider,
      Provider<GreenlightAuthenticator> greenlightAuthenticatorProvider) {
    return new AuthenticationConfigurator_Factory(
        authTokenInterceptorProvider, greenlightAuthenticatorProvider);
  }

  /**
   * Static path that builds a new AuthenticationConfigurator from values the caller already holds,
   * skipping the providers.
   */
  public static AuthenticationConfigurator newInstance(
      AccessTokenInterceptor authTokenInterceptor,
      GreenlightAuthenticator greenlightAuthenticator) {
    return new AuthenticationConfigurator(authTokenInterceptor, greenlightAuthenticator);
  }
}
