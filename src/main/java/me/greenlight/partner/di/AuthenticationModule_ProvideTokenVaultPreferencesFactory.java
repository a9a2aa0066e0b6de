/*
 * Supplies a SharedPreferences instance by passing a Context, resolved from its provider at each
 * get(), to AuthenticationModule.provideTokenVaultPreferences.
 */
package me.greenlight.partner.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideTokenVaultPreferencesFactory implements Factory<SharedPreferences> {
  private final AuthenticationModule module;

  /**
   * Only the Context comes from the graph; which preferences file is opened is left to the module
   * method.
   */
  private final Provider<Context> contextProvider;

  public AuthenticationModule_ProvideTokenVaultPreferencesFactory(AuthenticationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideTokenVaultPreferences(module, contextProvider.get());
  }

  /**
   * Stores the module and the context provider without resolving the Context.
   */
  public static AuthenticationModule_ProvideTokenVaultPreferencesFactory create(
      AuthenticationModule module, Provider<Context> contextProvider) {
    return new AuthenticationModule_ProvideTokenVaultPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideTokenVaultPreferences(AuthenticationModule instance,
      Context context) {
    // checkNotNullFromProvides turns a null SharedPreferences from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenVaultPreferences(context));
  }
}
