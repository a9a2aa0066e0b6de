/*
 * Supplies PulsateManager objects to dependency injection. The constructor stores one Provider for
 * each of the seven PulsateManager constructor inputs. Each get() asks every provider for a value
 * and passes the values to newInstance, which calls the PulsateManager constructor, so each get()
 * returns a new PulsateManager. Whether those inputs are shared or fresh depends on the providers
 * handed in, because this class caches nothing.
 */
package com.obvora.internal.pulsate;

import android.app.Application;
import com.obvora.internal.features.fcm.PulsateFcmManager;
import com.obvora.internal.features.feed.PulsateFeedManager;
import com.obvora.internal.features.inapp.PulsateInAppManager;
import com.obvora.internal.features.location.PulsateLocationManager;
import com.obvora.internal.features.session.PulsateSessionManager;
import com.obvora.internal.features.user.PulsateUserManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateManager from its inputs on each get().
 */
public final class PulsateManager_Factory implements Factory<PulsateManager> {
  /**
   * There is one provider per PulsateManager constructor parameter, and each is read once on every
   * get() call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateLocationManager> pulsateLocationManagerProvider;

  private final Provider<PulsateSessionManager> pulsateSessionManagerProvider;

  private final Provider<PulsateFeedManager> pulsateFeedManagerProvider;

  private final Provider<PulsateInAppManager> pulsateInAppManagerProvider;

  private final Provider<PulsateUserManager> pulsateUserManagerProvider;

  private final Provider<PulsateFcmManager> pulsateFcmManagerProvider;

  /**
   * The constructor only stores the providers, so no dependency is resolved until get() is called.
   */
  public PulsateManager_Factory(Provider<Application> applicationProvider, Provider<PulsateLocationManager> pulsateLocationManagerProvider, Provider<PulsateSessionManager> pulsateSessionManagerProvider, Provider<PulsateFeedManager> pulsateFeedManagerProvider, Provider<PulsateInAppManager> pulsateInAppManagerProvider, Provider<PulsateUserManager> pulsateUserManagerProvider, Provider<PulsateFcmManager> pulsateFcmManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateLocationManagerProvider = pulsateLocationManagerProvider;
    this.pulsateSessionManagerProvider = pulsateSessionManagerProvider;
    this.pulsateFeedManagerProvider = pulsateFeedManagerProvider;
    this.pulsateInAppManagerProvider = pulsateInAppManagerProvider;
    this.pulsateUserManagerProvider = pulsateUserManagerProvider;
    this.pulsateFcmManagerProvider = pulsateFcmManagerProvider;
  }

  @Override
  public PulsateManager get() {
    // The providers are queried in parameter order: application, location, session, feed, in-app,
    // user, FCM. If any provider throws, construction stops before a PulsateManager is made.
    return newInstance(applicationProvider.get(), pulsateLocationManagerProvider.get(), pulsateSessionManagerProvider.get(), pulsateFeedManagerProvider.get(), pulsateInAppManagerProvider.get(), pulsateUserManagerProvider.get(), pulsateFcmManagerProvider.get());
  }

  /**
   * This is the static entry point for wiring; like the constructor, it resolves nothing up front.
   */
  public static PulsateManager_Factory create(Provider<Application> applicationProvider, Provider<PulsateLocationManager> pulsateLocationManagerProvider, Provider<PulsateSessionManager> pulsateSessionManagerProvider, Provider<PulsateFeedManager> pulsateFeedManagerProvider, Provider<PulsateInAppManager> pulsateInAppManagerProvider, Provider<PulsateUserManager> pulsateUserManagerProvider, Provider<PulsateFcmManager> pulsateFcmManagerProvider) {
    return new PulsateManager_Factory(applicationProvider, pulsateLocationManagerProvider, pulsateSessionManagerProvider, pulsateFeedManagerProvider, pulsateInAppManagerProvider, pulsateUserManagerProvider, pulsateFcmManagerProvider);
  }

  /**
   * Builds the object from ready inputs without any providers. get() also routes through this
   * method, so both paths share the same constructor call.
   */
  public static PulsateManager newInstance(Application application, PulsateLocationManager pulsateLocationManager, PulsateSessionManager pulsateSessionManager, PulsateFeedManager pulsateFeedManager, PulsateInAppManager pulsateInAppManager, PulsateUserManager pulsateUserManager, PulsateFcmManager pulsateFcmManager) {
    return new PulsateManager(application, pulsateLocationManager, pulsateSessionManager, pulsateFeedManager, pulsateInAppManager, pulsateUserManager, pulsateFcmManager);
  }
}
