/*
 * Supplies the encrypted SharedPreferences from SharedPreferencesModule. get() asks
 * contextProvider for a Context and hands it to the module's provideEncryptedSharedPreferences.
 * The static method also serves callers that already hold both, and a null result throws.
 */
package me.greenlight.learn.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory(SharedPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call resolves a Context and invokes the module again, so whether the same preferences
    // object comes back each time is up to the module.
    return provideEncryptedSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory create(SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideEncryptedSharedPreferences(SharedPreferencesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedSharedPreferences(context));
  }
}
