/*
 * Builds a PulsateRequestManager through its constructor from the application, an OkHttpClient and
 * a PulsateRequestInterceptor, the interceptor that adds the package and device guid headers. Each
 * get() asks all three providers again, left to right in argument order, and creates a new
 * manager. Nothing is resolved when create() or the constructor runs.
 */
package com.obvora.internal.data.network;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Hand-written in the form Dagger generates: builds PulsateRequestManager from its inputs on each get().
 */
public final class PulsateRequestManager_Factory implements Factory<PulsateRequestManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PulsateRequestInterceptor> pulsateRequestInterceptorProvider;

  public PulsateRequestManager_Factory(Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<PulsateRequestInterceptor> pulsateRequestInterceptorProvider) {
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.pulsateRequestInterceptorProvider = pulsateRequestInterceptorProvider;
  }

  @Override
  public PulsateRequestManager get() {
    return newInstance(applicationProvider.get(), okHttpClientProvider.get(), pulsateRequestInterceptorProvider.get());
  }

  public static PulsateRequestManager_Factory create(Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<PulsateRequestInterceptor> pulsateRequestInterceptorProvider) {
    return new PulsateRequestManager_Factory(applicationProvider, okHttpClientProvider, pulsateRequestInterceptorProvider);
  }

  public static PulsateRequestManager newInstance(Application application, OkHttpClient okHttpClient, PulsateRequestInterceptor pulsateRequestInterceptor) {
    // The client and the interceptor are passed separately; the PulsateRequestManager constructor
    // decides how they are combined.
    return new PulsateRequestManager(application, okHttpClient, pulsateRequestInterceptor);
  }
}
