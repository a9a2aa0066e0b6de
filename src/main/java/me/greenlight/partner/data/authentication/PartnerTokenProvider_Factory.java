/*
 * Creates PartnerTokenProvider objects from an authentication object and a logging config. The
 * constructor only stores the two providers. Each get() resolves both and forwards them to
 * newInstance, which calls the PartnerTokenProvider constructor with authentication first and the
 * logging config second.
 */
package me.greenlight.partner.data.authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.partner.authentication.GreenlightSDKAuthentication;
import me.greenlight.partner.logging.PartnerLoggingConfig;

public final class PartnerTokenProvider_Factory implements Factory<PartnerTokenProvider> {
  private final Provider<GreenlightSDKAuthentication> authenticationProvider;

  private final Provider<PartnerLoggingConfig> partnerLoggingConfigProvider;

  public PartnerTokenProvider_Factory(
      Provider<GreenlightSDKAuthentication> authenticationProvider,
      Provider<PartnerLoggingConfig> partnerLoggingConfigProvider) {
    this.authenticationProvider = authenticationProvider;
    this.partnerLoggingConfigProvider = partnerLoggingConfigProvider;
  }

  @Override
  public PartnerTokenProvider get() {
    // Both providers are asked again on each call, authentication first. An exception from the
    // first stops the second from being called.
    return newInstance(
        authenticationProvider.get(), partnerLoggingConfigProvider.get());
  }

  public static PartnerTokenProvider_Factory create(
      Provider<GreenlightSDKAuthentication> authenticationProvider,
      Provider<PartnerLoggingConfig> partnerLoggingConfigProvider) {
    return new PartnerTokenProvider_Factory(authenticationProvider, partnerLoggingConfigProvider);
  }

  /**
   * Static path for callers that already hold both values and need no providers. It builds a new
   * PartnerTokenProvider on each call.
   */
  public static PartnerTokenProvider newInstance(
      GreenlightSDKAuthentication authentication,
      PartnerLoggingConfig partnerLoggingConfig) {
    return new PartnerTokenProvider(authentication, partnerLoggingConfig);
  }
}
