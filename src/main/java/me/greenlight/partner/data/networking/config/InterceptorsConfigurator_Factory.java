/*
 * Builds InterceptorsConfigurator objects from four dependencies: the SDK environment, a
 * UserAgentInterceptor, SDKPackageInfo and an Android Context. The four providers are stored at
 * construction. Each get() resolves them in that order and forwards the values to newInstance,
 * which passes them unchanged to the InterceptorsConfigurator constructor. SDKPackageInfo reaches
 * the configurator both directly and inside the UserAgentInterceptor, whose own factory also takes
 * an SDKPackageInfo provider.
 */
package me.greenlight.partner.data.networking.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.partner.GreenlightSDKEnvironment;
import me.greenlight.partner.data.application.SDKPackageInfo;
import me.greenlight.partner.data.networking.interceptors.UserAgentInterceptor;

public final class InterceptorsConfigurator_Factory implements Factory<InterceptorsConfigurator> {
  private final Provider<GreenlightSDKEnvironment> environmentProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<SDKPackageInfo> sdkPackageInfoProvider;

  private final Provider<Context> contextProvider;

  public InterceptorsConfigurator_Factory(
      Provider<GreenlightSDKEnvironment> environmentProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<SDKPackageInfo> sdkPackageInfoProvider,
      Provider<Context> contextProvider) {
    this.environmentProvider = environmentProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.sdkPackageInfoProvider = sdkPackageInfoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InterceptorsConfigurator get() {
    // Providers are called in order: environment, user agent interceptor, package info, context.
    // An exception from one leaves the later ones uncalled. No value is cached between calls.
    return newInstance(
        environmentProvider.get(),
        userAgentInterceptorProvider.get(),
        sdkPackageInfoProvider.get(),
        contextProvider.get());
  }

  public static InterceptorsConfigurator_Factory create(
      Provider<GreenlightSDKEnvironment> environmentProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<SDKPackageInfo> sdkPackageInfoProvider,
      Provider<Context> contextProvider) {
    return new InterceptorsConfigurator_Factory(
        environmentProvider, userAgentInterceptorProvider, sdkPackageInfoProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold all four values. The parameter order matches the
   * InterceptorsConfigurator constructor.
   */
  public static InterceptorsConfigurator newInstance(
      GreenlightSDKEnvironment environment,
      UserAgentInterceptor userAgentInterceptor,
      SDKPackageInfo sdkPackageInfo,
      Context context) {
    return new InterceptorsConfigurator(
        environment, userAgentInterceptor, sdkPackageInfo, context);
  }
}
