/*
 * Supplies the SDK error listener, wrapped in a WeakReference, by delegating to
 * GreenlightSDKModule.provideErrorListener. The instance method get and the static
 * provideErrorListener both end in that one module call.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import me.greenlight.partner.GreenlightSDKErrorListener;

public final class GreenlightSDKModule_ProvideErrorListenerFactory implements Factory<WeakReference<GreenlightSDKErrorListener>> {
  private final GreenlightSDKModule module;

  public GreenlightSDKModule_ProvideErrorListenerFactory(GreenlightSDKModule module) {
    this.module = module;
  }

  @Override
  public WeakReference<GreenlightSDKErrorListener> get() {
    return provideErrorListener(module);
  }

  public static GreenlightSDKModule_ProvideErrorListenerFactory create(GreenlightSDKModule module) {
    return new GreenlightSDKModule_ProvideErrorListenerFactory(module);
  }

  public static WeakReference<GreenlightSDKErrorListener> provideErrorListener(
      GreenlightSDKModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException. A
    // non-null WeakReference can still lose its listener once it is garbage collected.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorListener());
  }
}
