/*
 * Supplies GreenlightSDKFeatureFlags by passing straight through to
 * GreenlightSDKModule.provideFeatureFlags. The class holds only the module and caches nothing.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;

import me.greenlight.partner.features.GreenlightSDKFeatureFlags;

public final class GreenlightSDKModule_ProvideFeatureFlagsFactory implements Factory<GreenlightSDKFeatureFlags> {
  private final GreenlightSDKModule module;

  public GreenlightSDKModule_ProvideFeatureFlagsFactory(GreenlightSDKModule module) {
    this.module = module;
  }

  @Override
  public GreenlightSDKFeatureFlags get() {
    return provideFeatureFlags(module);
  }

  public static GreenlightSDKModule_ProvideFeatureFlagsFactory create(GreenlightSDKModule module) {
    return new GreenlightSDKModule_ProvideFeatureFlagsFactory(module);
  }

  public static GreenlightSDKFeatureFlags provideFeatureFlags(GreenlightSDKModule instance) {
    // No null check wraps this call, so whatever provideFeatureFlags returns, including null,
    // reaches the consumer unchanged.
    return instance.provideFeatureFlags();
  }
}
