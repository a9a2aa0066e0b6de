/*
 * Builds BackendProxyLogger instances for Dagger from three providers: a LogsApi, a
 * FeatureToggleProvider and a PartnerLoggingConfig. The factory keeps the providers, and each
 * get() call resolves all three and passes them to newInstance in constructor order. create wraps
 * providers into a factory, while newInstance builds the logger directly from objects the caller
 * already holds.
 */
package me.greenlight.partner.logging;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.partner.data.api.LogsApi;
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider;

public final class BackendProxyLogger_Factory implements Factory<BackendProxyLogger> {
  private final Provider<LogsApi> logsApiProvider;

  private final Provider<FeatureToggleProvider> featureToggleProvider;

  private final Provider<PartnerLoggingConfig> partnerLoggingConfigProvider;

  public BackendProxyLogger_Factory(Provider<LogsApi> logsApiProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<PartnerLoggingConfig> partnerLoggingConfigProvider) {
    this.logsApiProvider = logsApiProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.partnerLoggingConfigProvider = partnerLoggingConfigProvider;
  }

  @Override
  public BackendProxyLogger get() {
    // Each call pulls values from the providers again, so whether loggers share a LogsApi depends
    // on how those providers are scoped, not on this factory.
    return newInstance(logsApiProvider.get(), featureToggleProvider.get(), partnerLoggingConfigProvider.get());
  }

  public static BackendProxyLogger_Factory create(Provider<LogsApi> logsApiProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<PartnerLoggingConfig> partnerLoggingConfigProvider) {
    return new BackendProxyLogger_Factory(logsApiProvider, featureToggleProvider, partnerLoggingConfigProvider);
  }

  public static BackendProxyLogger newInstance(LogsApi logsApi, FeatureToggleProvider featureToggleProvider,
      PartnerLoggingConfig partnerLoggingConfig) {
    return new BackendProxyLogger(logsApi, featureToggleProvider, partnerLoggingConfig);
  }
}
