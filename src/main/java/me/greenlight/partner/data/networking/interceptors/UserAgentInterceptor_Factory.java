/*
 * Builds UserAgentInterceptor objects from SDKPackageInfo, which SDKPackageInfo_Factory in turn
 * builds from a Context. get() resolves the package info through the stored provider and hands it
 * to newInstance for each new interceptor.
 */
package me.greenlight.partner.data.networking.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.partner.data.application.SDKPackageInfo;

public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private final Provider<SDKPackageInfo> packageInfoProvider;

  public UserAgentInterceptor_Factory(Provider<SDKPackageInfo> packageInfoProvider) {
    this.packageInfoProvider = packageInfoProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    // The package info is fetched anew on each call, so each interceptor holds whatever instance
    // the provider returns at that moment.
    return newInstance(packageInfoProvider.get());
  }

  public static UserAgentInterceptor_Factory create(Provider<SDKPackageInfo> packageInfoProvider) {
    return new UserAgentInterceptor_Factory(packageInfoProvider);
  }

  public static UserAgentInterceptor newInstance(SDKPackageInfo packageInfo) {
    return new UserAgentInterceptor(packageInfo);
  }
}
