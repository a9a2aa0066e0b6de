/*
 * Builds UserIdentityProvider objects from an IdentityLoader, the type IdentityLoader_Factory
 * produces. Each get() resolves the loader through the stored provider and hands it to
 * newInstance.
 */
package me.greenlight.partner.data.identity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIdentityProvider_Factory implements Factory<UserIdentityProvider> {
  private final Provider<IdentityLoader> identityLoaderProvider;

  public UserIdentityProvider_Factory(Provider<IdentityLoader> identityLoaderProvider) {
    this.identityLoaderProvider = identityLoaderProvider;
  }

  @Override
  public UserIdentityProvider get() {
    // The loader is resolved per call, so each UserIdentityProvider gets whatever instance the
    // provider's binding yields.
    return newInstance(identityLoaderProvider.get());
  }

  public static UserIdentityProvider_Factory create(
      Provider<IdentityLoader> identityLoaderProvider) {
    return new UserIdentityProvider_Factory(identityLoaderProvider);
  }

  public static UserIdentityProvider newInstance(IdentityLoader identityLoader) {
    return new UserIdentityProvider(identityLoader);
  }
}
