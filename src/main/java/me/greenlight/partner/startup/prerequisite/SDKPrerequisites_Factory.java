/*
 * Builds an SDKPrerequisites object from the set of InitializationPrerequisite values Dagger
 * supplies, fetching that set again on every get() call.
 */
package me.greenlight.partner.startup.prerequisite;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class SDKPrerequisites_Factory implements Factory<SDKPrerequisites> {
  private final Provider<Set<InitializationPrerequisite>> prerequisitesProvider;

  public SDKPrerequisites_Factory(Provider<Set<InitializationPrerequisite>> prerequisitesProvider) {
    this.prerequisitesProvider = prerequisitesProvider;
  }

  @Override
  public SDKPrerequisites get() {
    // Whatever set the provider returns, including an empty one, goes to the constructor
    // unchanged.
    return newInstance(prerequisitesProvider.get());
  }

  public static SDKPrerequisites_Factory create(
      Provider<Set<InitializationPrerequisite>> prerequisitesProvider) {
    return new SDKPrerequisites_Factory(prerequisitesProvider);
  }

  public static SDKPrerequisites newInstance(
      Set<InitializationPrerequisite> prerequisites) {
    return new SDKPrerequisites(prerequisites);
  }
}
