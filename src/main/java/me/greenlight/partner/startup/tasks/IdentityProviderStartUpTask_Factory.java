/*
 * Supplies IdentityProviderStartUpTask objects for Dagger, each built around an IdentityProvider
 * resolved from the stored provider when get() runs.
 */
package me.greenlight.partner.startup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.platform.foundation.identity.IdentityProvider;

public final class IdentityProviderStartUpTask_Factory implements Factory<IdentityProviderStartUpTask> {
  /**
   * Despite its name, this field is a Provider wrapper; get() must be called on it to obtain the
   * IdentityProvider.
   */
  private final Provider<IdentityProvider> identityProvider;

  public IdentityProviderStartUpTask_Factory(Provider<IdentityProvider> identityProvider) {
    this.identityProvider = identityProvider;
  }

  @Override
  public IdentityProviderStartUpTask get() {
    return newInstance(identityProvider.get());
  }

  public static IdentityProviderStartUpTask_Factory create(
      Provider<IdentityProvider> identityProvider) {
    return new IdentityProviderStartUpTask_Factory(identityProvider);
  }

  public static IdentityProviderStartUpTask newInstance(IdentityProvider identityProvider) {
    return new IdentityProviderStartUpTask(identityProvider);
  }
}
