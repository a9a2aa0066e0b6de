/*
 * Builds the interceptor list from an Application and a PulsateRequestInterceptor, both taken from
 * providers on every get(). The List<Interceptor> it returns has the type the base client factory
 * in this package takes, so its output can feed the OkHttpClient.
 */
package com.obvora.internal.dagger.module;

import android.app.Application;
import com.obvora.internal.data.network.PulsateRequestInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Hand-written in the form Dagger generates: builds List<Interceptor> from its inputs on each get().
 */
public final class PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory implements Factory<List<Interceptor>> {
  private final PulsateBaseNetworkModule module;

  /**
   * Its type matches PulsateAppContextModule_ApplicationFactory, which can act as this source.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Its type matches the output of the request interceptor factory in this package.
   */
  private final Provider<PulsateRequestInterceptor> pulsateRequestInterceptorProvider;

  public PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory(PulsateBaseNetworkModule module, Provider<Application> applicationProvider, Provider<PulsateRequestInterceptor> pulsateRequestInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.pulsateRequestInterceptorProvider = pulsateRequestInterceptorProvider;
  }

  @Override
  public List<Interceptor> get() {
    // Java evaluates arguments left to right, so the Application is fetched before the request
    // interceptor; if either provider throws, the module method is never reached.
    return providePulsateBaseInterceptors(module, applicationProvider.get(), pulsateRequestInterceptorProvider.get());
  }

  public static PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory create(PulsateBaseNetworkModule module, Provider<Application> applicationProvider, Provider<PulsateRequestInterceptor> pulsateRequestInterceptorProvider) {
    return new PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory(module, applicationProvider, pulsateRequestInterceptorProvider);
  }

  /**
   * Only the returned list is null-checked here; an empty list passes, because
   * checkNotNullFromProvides tests for null alone.
   */
  public static List<Interceptor> providePulsateBaseInterceptors(PulsateBaseNetworkModule instance, Application application, PulsateRequestInterceptor pulsateRequestInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateBaseInterceptors(application, pulsateRequestInterceptor));
  }
}
