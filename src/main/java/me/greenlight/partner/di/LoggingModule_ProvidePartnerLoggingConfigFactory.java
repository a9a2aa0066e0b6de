/*
 * Supplies PartnerLoggingConfig from LoggingModule. get and the static helper both run the module
 * method once per call.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.greenlight.partner.logging.PartnerLoggingConfig;

public final class LoggingModule_ProvidePartnerLoggingConfigFactory implements Factory<PartnerLoggingConfig> {
  private final LoggingModule module;

  public LoggingModule_ProvidePartnerLoggingConfigFactory(LoggingModule module) {
    this.module = module;
  }

  @Override
  public PartnerLoggingConfig get() {
    return providePartnerLoggingConfig(module);
  }

  public static LoggingModule_ProvidePartnerLoggingConfigFactory create(LoggingModule module) {
    return new LoggingModule_ProvidePartnerLoggingConfigFactory(module);
  }

  public static PartnerLoggingConfig providePartnerLoggingConfig(LoggingModule instance) {
    // A null config from providePartnerLoggingConfig triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePartnerLoggingConfig());
  }
}
