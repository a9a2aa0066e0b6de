/*
 * Supplies an AccessTokenVault by passing a Logger and a SharedPreferences instance to
 * AuthenticationModule.provideAccessTokenVault. Both dependencies are fetched from their providers
 * when get() runs, logger first and then preferences; nothing is resolved at construction.
 */
package me.greenlight.partner.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.greenlight.platform.authentication.v2.AccessTokenVault;
import me.greenlight.platform.foundation.log.Logger;

public final class AuthenticationModule_ProvideAccessTokenVaultFactory implements Factory<AccessTokenVault> {
  private final AuthenticationModule module;

  private final Provider<Logger> greenlightLoggerProvider;

  /**
   * Which SharedPreferences this receives depends on the binding behind the provider; this class
   * does not choose it.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthenticationModule_ProvideAccessTokenVaultFactory(AuthenticationModule module,
      Provider<Logger> greenlightLoggerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.greenlightLoggerProvider = greenlightLoggerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AccessTokenVault get() {
    // The arguments must follow provideAccessTokenVault's parameter order: logger, then
    // preferences.
    return provideAccessTokenVault(module, greenlightLoggerProvider.get(), sharedPreferencesProvider.get());
  }

  public static AuthenticationModule_ProvideAccessTokenVaultFactory create(
      AuthenticationModule module, Provider<Logger> greenlightLoggerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthenticationModule_ProvideAccessTokenVaultFactory(module, greenlightLoggerProvider, sharedPreferencesProvider);
  }

  public static AccessTokenVault provideAccessTokenVault(AuthenticationModule instance,
      Logger greenlightLogger, SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides rejects a null vault with a NullPointerException, so get() either
    // returns a vault or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenVault(greenlightLogger, sharedPreferences));
  }
}
