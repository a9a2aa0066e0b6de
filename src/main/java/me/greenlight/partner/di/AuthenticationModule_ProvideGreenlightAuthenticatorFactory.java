/*
 * Supplies a GreenlightAuthenticator built from five collaborators: a PartnerTokenProvider, an
 * EmptyCredentialsStorage, an AccessTokenVault, a TokenRefresher and a Logger. On get() each
 * provider is resolved in that order, and the results are passed by position to
 * AuthenticationModule.provideGreenlightAuthenticator. Construction and create() only store the
 * providers, so none of the five objects is built until an authenticator is requested.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.partner.data.authentication.EmptyCredentialsStorage;
import me.greenlight.partner.data.authentication.PartnerTokenProvider;
import me.greenlight.platform.authentication.v2.AccessTokenVault;
import me.greenlight.platform.authentication.v2.GreenlightAuthenticator;
import me.greenlight.platform.authentication.v2.TokenRefresher;
import me.greenlight.platform.foundation.log.Logger;

public final class AuthenticationModule_ProvideGreenlightAuthenticatorFactory implements Factory<GreenlightAuthenticator> {
  private final AuthenticationModule module;

  /**
   * Named tokenProvider, but it holds a Provider of PartnerTokenProvider, which is unwrapped once
   * per get().
   */
  private final Provider<PartnerTokenProvider> tokenProvider;

  private final Provider<EmptyCredentialsStorage> credentialsStorageProvider;

  /**
   * Provider for the AccessTokenVault; its get() runs only inside this factory's get(), after the
   * token provider and the credentials storage have been resolved.
   */
  private final Provider<AccessTokenVault> accessTokenVaultProvider;

  private final Provider<TokenRefresher> tokenRefresherProvider;

  private final Provider<Logger> greenlightLoggerProvider;

  public AuthenticationModule_ProvideGreenlightAuthenticatorFactory(AuthenticationModule module,
      Provider<PartnerTokenProvider> tokenProvider,
      Provider<EmptyCredentialsStorage> credentialsStorageProvider,
      Provider<AccessTokenVault> accessTokenVaultProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<Logger> greenlightLoggerProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.credentialsStorageProvider = credentialsStorageProvider;
    this.accessTokenVaultProvider = accessTokenVaultProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.greenlightLoggerProvider = greenlightLoggerProvider;
  }

  @Override
  public GreenlightAuthenticator get() {
    // All five providers are resolved before the module is called, so if any one throws, the
    // module method never runs and no authenticator is produced.
    return provideGreenlightAuthenticator(module, tokenProvider.get(), credentialsStorageProvider.get(), accessTokenVaultProvider.get(), tokenRefresherProvider.get(), greenlightLoggerProvider.get());
  }

  public static AuthenticationModule_ProvideGreenlightAuthenticatorFactory create(
      AuthenticationModule module, Provider<PartnerTokenProvider> tokenProvider,
      Provider<EmptyCredentialsStorage> credentialsStorageProvider,
      Provider<AccessTokenVault> accessTokenVaultProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<Logger> greenlightLoggerProvider) {
    return new AuthenticationModule_ProvideGreenlightAuthenticatorFactory(module, tokenProvider, credentialsStorageProvider, accessTokenVaultProvider, tokenRefresherProvider, greenlightLoggerProvider);
  }

  public static GreenlightAuthenticator provideGreenlightAuthenticator(
      AuthenticationModule instance, PartnerTokenProvider tokenProvider,
      EmptyCredentialsStorage credentialsStorage, AccessTokenVault accessTokenVault,
      TokenRefresher tokenRefresher, Logger greenlightLogger) {
    // The static overload lets a caller that already holds all five objects skip the providers; a
    // null result from the module still throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGreenlightAuthenticator(tokenProvider, credentialsStorage, accessTokenVault, tokenRefresher, greenlightLogger));
  }
}
