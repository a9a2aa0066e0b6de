/*
 * Supplies PulsateUtils objects to dependency injection. create stores providers for the
 * Application and the Room manager, and each get() reads both and passes them to newInstance,
 * which constructs a new PulsateUtils.
 */
package com.obvora.internal.util;

import android.app.Application;
import com.obvora.internal.data.room.PulsateRoomManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateUtils from its inputs on each get().
 */
public final class PulsateUtils_Factory implements Factory<PulsateUtils> {
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateRoomManager> pulsateRoomManagerProvider;

  public PulsateUtils_Factory(Provider<Application> applicationProvider, Provider<PulsateRoomManager> pulsateRoomManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateRoomManagerProvider = pulsateRoomManagerProvider;
  }

  @Override
  public PulsateUtils get() {
    // The providers are called on every get(), so each call builds a new PulsateUtils; this
    // factory does no caching of its own.
    return newInstance(applicationProvider.get(), pulsateRoomManagerProvider.get());
  }

  public static PulsateUtils_Factory create(Provider<Application> applicationProvider, Provider<PulsateRoomManager> pulsateRoomManagerProvider) {
    return new PulsateUtils_Factory(applicationProvider, pulsateRoomManagerProvider);
  }

  public static PulsateUtils newInstance(Application application, PulsateRoomManager pulsateRoomManager) {
    return new PulsateUtils(application, pulsateRoomManager);
  }
}
