/*
 * Supplies the SDK event listener, wrapped in a WeakReference, by delegating to
 * GreenlightSDKModule.provideEventListener. Both get and the static helper route through that
 * single call.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import me.greenlight.partner.GreenlightSDKEventListener;

public final class GreenlightSDKModule_ProvideEventListenerFactory implements Factory<WeakReference<GreenlightSDKEventListener>> {
  private final GreenlightSDKModule module;

  public GreenlightSDKModule_ProvideEventListenerFactory(GreenlightSDKModule module) {
    this.module = module;
  }

  @Override
  public WeakReference<GreenlightSDKEventListener> get() {
    return provideEventListener(module);
  }

  public static GreenlightSDKModule_ProvideEventListenerFactory create(GreenlightSDKModule module) {
    return new GreenlightSDKModule_ProvideEventListenerFactory(module);
  }

  public static WeakReference<GreenlightSDKEventListener> provideEventListener(
      GreenlightSDKModule instance) {
    // A null return from the module fails fast with a NullPointerException. Consumers still need
    // to check whether the referenced listener has already been collected.
    return Preconditions.checkNotNullFromProvides(instance.provideEventListener());
  }
}
