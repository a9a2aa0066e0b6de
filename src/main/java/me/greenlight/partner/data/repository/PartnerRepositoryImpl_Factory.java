/*
 * Supplies PartnerRepositoryImpl objects backed by a PartnerApi. The constructor stores the API
 * provider, and each get() resolves it and hands the API to newInstance for a new repository.
 */
package me.greenlight.partner.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.partner.data.api.PartnerApi;

public final class PartnerRepositoryImpl_Factory implements Factory<PartnerRepositoryImpl> {
  private final Provider<PartnerApi> partnersProvider;

  public PartnerRepositoryImpl_Factory(Provider<PartnerApi> partnersProvider) {
    this.partnersProvider = partnersProvider;
  }

  @Override
  public PartnerRepositoryImpl get() {
    // The API is looked up again on every call; this factory keeps no repository between calls.
    return newInstance(partnersProvider.get());
  }

  public static PartnerRepositoryImpl_Factory create(Provider<PartnerApi> partnersProvider) {
    return new PartnerRepositoryImpl_Factory(partnersProvider);
  }

  public static PartnerRepositoryImpl newInstance(PartnerApi partnerApi) {
    return new PartnerRepositoryImpl(partnerApi);
  }
}
