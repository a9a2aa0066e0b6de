/*
 * Builds a PulsateLocationManager from four providers: the private location manager, the private
 * permission manager, the data manager and the user use cases. get() asks each provider once and
 * passes the values to newInstance in constructor order. The factory keeps no built object, so
 * every get() returns a new instance. create() wraps the constructor for callers that hold
 * providers, and newInstance() serves callers that already hold finished objects.
 */
package com.obvora.internal.features.location;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.location.permission.PulsateLocationPermissionManagerPrivate;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateLocationManager from its inputs on each get().
 */
public final class PulsateLocationManager_Factory implements Factory<PulsateLocationManager> {
  /**
   * Providers are stored instead of values, so building this factory creates none of the four
   * dependencies.
   */
  private final Provider<PulsateLocationManagerPrivate> pulsateLocationManagerPrivateProvider;

  private final Provider<PulsateLocationPermissionManagerPrivate> pulsateLocationPermissionManagerPrivateProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  public PulsateLocationManager_Factory(Provider<PulsateLocationManagerPrivate> pulsateLocationManagerPrivateProvider, Provider<PulsateLocationPermissionManagerPrivate> pulsateLocationPermissionManagerPrivateProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.pulsateLocationManagerPrivateProvider = pulsateLocationManagerPrivateProvider;
    this.pulsateLocationPermissionManagerPrivateProvider = pulsateLocationPermissionManagerPrivateProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateLocationManager get() {
    // The arguments are evaluated left to right, starting with the location-private provider, so a
    // dependency that fails to build stops the call before the later providers are queried.
    return newInstance(pulsateLocationManagerPrivateProvider.get(), pulsateLocationPermissionManagerPrivateProvider.get(), pulsateDataManagerProvider.get(), pulsateUserUseCasesProvider.get());
  }

  /**
   * Only stores the providers, in the same order the constructor takes them.
   */
  public static PulsateLocationManager_Factory create(Provider<PulsateLocationManagerPrivate> pulsateLocationManagerPrivateProvider, Provider<PulsateLocationPermissionManagerPrivate> pulsateLocationPermissionManagerPrivateProvider, Provider<PulsateDataManager> pulsateDataManagerProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateLocationManager_Factory(pulsateLocationManagerPrivateProvider, pulsateLocationPermissionManagerPrivateProvider, pulsateDataManagerProvider, pulsateUserUseCasesProvider);
  }

  /**
   * Skips the providers and constructs directly from ready objects, in the order location-private,
   * permission, data manager, user use cases.
   */
  public static PulsateLocationManager newInstance(PulsateLocationManagerPrivate pulsateLocationManagerPrivate, PulsateLocationPermissionManagerPrivate pulsateLocationPermissionManagerPrivate, PulsateDataManager pulsateDataManager, PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateLocationManager(pulsateLocationManagerPrivate, pulsateLocationPermissionManagerPrivate, pulsateDataManager, pulsateUserUseCases);
  }
}
