/*
 * Supplies the GreenlightSDKEnvironment from GreenlightSDKModule and throws a NullPointerException
 * if none is returned. The component caches the result and derives from it the API URL mapper, the
 * interceptors configuration and the SDK Retrofit instance.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.greenlight.partner.GreenlightSDKEnvironment;

public final class GreenlightSDKModule_ProvideEnvironmentFactory implements Factory<GreenlightSDKEnvironment> {
  private final GreenlightSDKModule module;

  public GreenlightSDKModule_ProvideEnvironmentFactory(GreenlightSDKModule module) {
    this.module = module;
  }

  public static GreenlightSDKModule_ProvideEnvironmentFactory create(
      GreenlightSDKModule module) {
    return new GreenlightSDKModule_ProvideEnvironmentFactory(module);
  }

  public static GreenlightSDKEnvironment provideEnvironment(GreenlightSDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironment());
  }

  @Override
  public GreenlightSDKEnvironment get() {
    return provideEnvironment(module);
  }
}
