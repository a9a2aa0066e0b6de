/*
 * Supplies GreenlightLoggerAdapter objects for Dagger, giving each one the SDKLogger provider
 * itself rather than a resolved logger.
 */
package me.greenlight.partner.logging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GreenlightLoggerAdapter_Factory implements Factory<GreenlightLoggerAdapter> {
  private final Provider<SDKLogger> sdkLoggerProvider;

  public GreenlightLoggerAdapter_Factory(Provider<SDKLogger> sdkLoggerProvider) {
    this.sdkLoggerProvider = sdkLoggerProvider;
  }

  @Override
  public GreenlightLoggerAdapter get() {
    // The provider is passed unresolved, so no SDKLogger is created here; the adapter decides
    // when, and how often, to call get() on it.
    return newInstance(sdkLoggerProvider);
  }

  public static GreenlightLoggerAdapter_Factory create(Provider<SDKLogger> sdkLoggerProvider) {
    return new GreenlightLoggerAdapter_Factory(sdkLoggerProvider);
  }

  public static GreenlightLoggerAdapter newInstance(Provider<SDKLogger> sdkLoggerProvider) {
    return new GreenlightLoggerAdapter(sdkLoggerProvider);
  }
}
