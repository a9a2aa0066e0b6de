/*
 * Builds SDKPackageInfo objects for Dagger. The constructor only stores a Context provider, and
 * get() pulls the Context and passes it to newInstance, which runs the SDKPackageInfo constructor.
 */
package me.greenlight.partner.data.application;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SDKPackageInfo_Factory implements Factory<SDKPackageInfo> {
  private final Provider<Context> contextProvider;

  public SDKPackageInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SDKPackageInfo get() {
    // The Context is fetched on every call rather than at construction, so each get() returns a
    // newly built SDKPackageInfo.
    return newInstance(contextProvider.get());
  }

  public static SDKPackageInfo_Factory create(Provider<Context> contextProvider) {
    return new SDKPackageInfo_Factory(contextProvider);
  }

  public static SDKPackageInfo newInstance(Context context) {
    return new SDKPackageInfo(context);
  }
}
