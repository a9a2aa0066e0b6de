/*
 * Supplies the partner's GreenlightSDKAuthentication settings from GreenlightSDKModule and fails
 * with a NullPointerException if the module returns null. The component caches the result with
 * DoubleCheck, because the uncached token provider factory receives this provider.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.greenlight.partner.authentication.GreenlightSDKAuthentication;

public final class GreenlightSDKModule_ProvideAuthenticationConfigurationFactory implements Factory<GreenlightSDKAuthentication> {
  private final GreenlightSDKModule module;

  public GreenlightSDKModule_ProvideAuthenticationConfigurationFactory(
      GreenlightSDKModule module) {
    this.module = module;
  }

  public static GreenlightSDKModule_ProvideAuthenticationConfigurationFactory create(
      GreenlightSDKModule module) {
    return new GreenlightSDKModule_ProvideAuthenticationConfigurationFactory(module);
  }

  public static GreenlightSDKAuthentication provideAuthenticationConfiguration(
      GreenlightSDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationConfiguration());
  }

  @Override
  public GreenlightSDKAuthentication get() {
    return provideAuthenticationConfiguration(module);
  }
}
