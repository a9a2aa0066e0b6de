/*
 * Creates GreenlightApiUrlMapper objects for Dagger from the current GreenlightSDKEnvironment. get
 * resolves the environment provider on every call and passes the result to newInstance, which runs
 * the constructor. create only wraps the provider, so no environment is read until get is first
 * called.
 */
package me.greenlight.partner.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.partner.GreenlightSDKEnvironment;

public final class GreenlightApiUrlMapper_Factory implements Factory<GreenlightApiUrlMapper> {
  private final Provider<GreenlightSDKEnvironment> currentSDKEnvironmentProvider;

  public GreenlightApiUrlMapper_Factory(
      Provider<GreenlightSDKEnvironment> currentSDKEnvironmentProvider) {
    this.currentSDKEnvironmentProvider = currentSDKEnvironmentProvider;
  }

  @Override
  public GreenlightApiUrlMapper get() {
    return newInstance(currentSDKEnvironmentProvider.get());
  }

  public static GreenlightApiUrlMapper_Factory create(
      Provider<GreenlightSDKEnvironment> currentSDKEnvironmentProvider) {
    return new GreenlightApiUrlMapper_Factory(currentSDKEnvironmentProvider);
  }

  public static GreenlightApiUrlMapper newInstance(GreenlightSDKEnvironment currentSDKEnvironment) {
    return new GreenlightApiUrlMapper(currentSDKEnvironment);
  }
}
