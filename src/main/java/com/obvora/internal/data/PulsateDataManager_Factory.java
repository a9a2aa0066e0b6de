/*
 * Builds a PulsateDataManager straight through its constructor, with no module involved. Each
 * get() resolves all four providers and passes their results to newInstance, so every call makes a
 * new manager unless the code that wires this factory caches it. create() and the constructor only
 * store the providers; nothing is resolved until get().
 */
package com.obvora.internal.data;

import android.app.Application;
import com.obvora.internal.data.network.PulsateRequestManager;
import com.obvora.internal.data.room.PulsateRoomManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateDataManager from its inputs on each get().
 */
public final class PulsateDataManager_Factory implements Factory<PulsateDataManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateRoomManager> pulsateRoomManagerProvider;

  private final Provider<PulsateRequestManager> pulsateRequestManagerProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  public PulsateDataManager_Factory(Provider<Application> applicationProvider, Provider<PulsateRoomManager> pulsateRoomManagerProvider, Provider<PulsateRequestManager> pulsateRequestManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateRoomManagerProvider = pulsateRoomManagerProvider;
    this.pulsateRequestManagerProvider = pulsateRequestManagerProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateDataManager get() {
    // Arguments are evaluated left to right: the application is fetched first and the user use
    // cases last, and a provider that throws keeps the later ones from being asked.
    return newInstance(applicationProvider.get(), pulsateRoomManagerProvider.get(), pulsateRequestManagerProvider.get(), pulsateUserUseCasesProvider.get());
  }

  public static PulsateDataManager_Factory create(Provider<Application> applicationProvider, Provider<PulsateRoomManager> pulsateRoomManagerProvider, Provider<PulsateRequestManager> pulsateRequestManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateDataManager_Factory(applicationProvider, pulsateRoomManagerProvider, pulsateRequestManagerProvider, pulsateUserUseCasesProvider);
  }

  /**
   * Unlike the module-backed factories there is no null check, because a constructor call cannot
   * yield null; tests or other callers can use this to build a manager from ready-made parts.
   */
  public static PulsateDataManager newInstance(Application application, PulsateRoomManager pulsateRoomManager, PulsateRequestManager pulsateRequestManager, PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateDataManager(application, pulsateRoomManager, pulsateRequestManager, pulsateUserUseCases);
  }
}
