/*
 * Creates FamilyRepositoryImpl objects from a FamilyApi and a platform IdentityProvider. The
 * factory holds one provider per dependency. On each get() it resolves both and passes them to
 * newInstance, which calls the FamilyRepositoryImpl constructor with the API first and the
 * identity provider second.
 */
package me.greenlight.partner.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.partner.data.api.FamilyApi;
import me.greenlight.platform.foundation.identity.IdentityProvider;

public final class FamilyRepositoryImpl_Factory implements Factory<FamilyRepositoryImpl> {
  private final Provider<FamilyApi> familyApiProvider;

  /**
   * Calling get() on this Provider yields the IdentityProvider object itself, which is then passed
   * into the repository.
   */
  private final Provider<IdentityProvider> identityProvider;

  public FamilyRepositoryImpl_Factory(Provider<FamilyApi> familyApiProvider, Provider<IdentityProvider> identityProvider) {
    this.familyApiProvider = familyApiProvider;
    this.identityProvider = identityProvider;
  }

  @Override
  public FamilyRepositoryImpl get() {
    // The API provider is called before the identity provider. A failure in the first skips the
    // second.
    return newInstance(familyApiProvider.get(), identityProvider.get());
  }

  public static FamilyRepositoryImpl_Factory create(Provider<FamilyApi> familyApiProvider, Provider<IdentityProvider> identityProvider) {
    return new FamilyRepositoryImpl_Factory(familyApiProvider, identityProvider);
  }

  public static FamilyRepositoryImpl newInstance(FamilyApi familyApi, IdentityProvider identityProvider) {
    return new FamilyRepositoryImpl(familyApi, identityProvider);
  }
}
