/*
 * Exposes the Android Context returned by GreenlightSDKModule. The component uses this factory
 * unwrapped, so each get() asks the module again, and a null from the module fails with a
 * NullPointerException.
 */
package me.greenlight.partner.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GreenlightSDKModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final GreenlightSDKModule module;

  public GreenlightSDKModule_ProvideApplicationContextFactory(GreenlightSDKModule module) {
    this.module = module;
  }

  public static GreenlightSDKModule_ProvideApplicationContextFactory create(
      GreenlightSDKModule module) {
    return new GreenlightSDKModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(GreenlightSDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }
}
