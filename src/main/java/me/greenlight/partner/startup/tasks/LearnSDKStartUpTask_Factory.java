/*
 * Builds LearnSDKStartUpTask objects for Dagger from three dependencies: Networking, a
 * FeatureToggleProvider and an IdentityProvider. The factory keeps one provider for each, and
 * every get() call resolves all three in constructor order before passing them to newInstance.
 * create wraps the providers for the graph, and newInstance serves callers that already hold the
 * objects.
 */
package me.greenlight.partner.startup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.platform.foundation.Networking;
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider;
import me.greenlight.platform.foundation.identity.IdentityProvider;

public final class LearnSDKStartUpTask_Factory implements Factory<LearnSDKStartUpTask> {
  private final Provider<Networking> networkingProvider;

  private final Provider<FeatureToggleProvider> featureToggleProvider;

  /**
   * This provider yields an IdentityProvider; it is stored and passed under the name identityStore
   * and becomes the constructor's third argument.
   */
  private final Provider<IdentityProvider> identityStoreProvider;

  public LearnSDKStartUpTask_Factory(Provider<Networking> networkingProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<IdentityProvider> identityStoreProvider) {
    this.networkingProvider = networkingProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.identityStoreProvider = identityStoreProvider;
  }

  @Override
  public LearnSDKStartUpTask get() {
    return newInstance(networkingProvider.get(), featureToggleProvider.get(), identityStoreProvider.get());
  }

  public static LearnSDKStartUpTask_Factory create(Provider<Networking> networkingProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<IdentityProvider> identityStoreProvider) {
    return new LearnSDKStartUpTask_Factory(networkingProvider, featureToggleProvider, identityStoreProvider);
  }

  public static LearnSDKStartUpTask newInstance(Networking networking,
      FeatureToggleProvider featureToggleProvider, IdentityProvider identityStore) {
    return new LearnSDKStartUpTask(networking, featureToggleProvider, identityStore);
  }
}
