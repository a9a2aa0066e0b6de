package me.greenlight.partner.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.partner.data.api.FamilyApi;

/**
 * Produces a new FamilyRepositoryImpl on every get(), around whatever FamilyApi the provider
 * supplies at that moment. The API is not touched while the factory is created.
 */
public final class FamilyRepositoryImpl_Factory implements Factory<FamilyRepositoryImpl> {
  private final Provider<FamilyApi> familyApiProvider;

  public FamilyRepositoryImpl_Factory(Provider<FamilyApi> familyApiProvider) {
    this.familyApiProvider = familyApiProvider;
  }

  @Override
  public FamilyRepositoryImpl get() {
    return newInstance(familyApiProvider.get());
  }

  public static FamilyRepositoryImpl_Factory create(Provider<FamilyApi> familyApiProvider) {
    return new FamilyRepositoryImpl_Factory(familyApiProvider);
  }

  public static FamilyRepositoryImpl newInstance(FamilyApi familyApi) {
    return new FamilyRepositoryImpl(familyApi);
  }
}
