/*
 * Creates a PulsateRequestInterceptor from a PulsateRoomManager and a PulsateUtils supplied by
 * providers. Its output is the type the base interceptors factory in this package asks for, so an
 * interceptor built here can end up in the OkHttpClient's interceptor list.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.network.PulsateRequestInterceptor;
import com.obvora.internal.data.room.PulsateRoomManager;
import com.obvora.internal.util.PulsateUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateRequestInterceptor from its inputs on each get().
 */
public final class PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory implements Factory<PulsateRequestInterceptor> {
  private final PulsateBaseNetworkModule module;

  /**
   * Asked anew on every get(); whether that yields a shared or a fresh room manager depends on the
   * provider passed in.
   */
  private final Provider<PulsateRoomManager> pulsateRoomManagerProvider;

  private final Provider<PulsateUtils> pulsateUtilsProvider;

  public PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory(PulsateBaseNetworkModule module, Provider<PulsateRoomManager> pulsateRoomManagerProvider, Provider<PulsateUtils> pulsateUtilsProvider) {
    this.module = module;
    this.pulsateRoomManagerProvider = pulsateRoomManagerProvider;
    this.pulsateUtilsProvider = pulsateUtilsProvider;
  }

  @Override
  public PulsateRequestInterceptor get() {
    // The room manager is obtained before the utils because arguments are evaluated left to right;
    // if the first provider throws, the second is never asked.
    return providePulsateRequestInterceptor(module, pulsateRoomManagerProvider.get(), pulsateUtilsProvider.get());
  }

  public static PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory create(PulsateBaseNetworkModule module, Provider<PulsateRoomManager> pulsateRoomManagerProvider, Provider<PulsateUtils> pulsateUtilsProvider) {
    return new PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory(module, pulsateRoomManagerProvider, pulsateUtilsProvider);
  }

  /**
   * Forwards both resolved arguments unchanged; this method null-checks only the value the module
   * returns.
   */
  public static PulsateRequestInterceptor providePulsateRequestInterceptor(PulsateBaseNetworkModule instance, PulsateRoomManager pulsateRoomManager, PulsateUtils pulsateUtils) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateRequestInterceptor(pulsateRoomManager, pulsateUtils));
  }
}
