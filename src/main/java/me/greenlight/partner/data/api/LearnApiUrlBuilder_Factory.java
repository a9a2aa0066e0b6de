/*
 * Produces LearnApiUrlBuilder instances for Dagger, each built around a GreenlightApiUrlMapper.
 * get obtains the mapper from the stored provider and forwards it to newInstance, which calls the
 * constructor. Repeated get calls each build a new builder, whether or not the provider returns
 * the same mapper.
 */
package me.greenlight.partner.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnApiUrlBuilder_Factory implements Factory<LearnApiUrlBuilder> {
  private final Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider;

  public LearnApiUrlBuilder_Factory(
      Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider) {
    this.greenlightApiUrlMapperProvider = greenlightApiUrlMapperProvider;
  }

  @Override
  public LearnApiUrlBuilder get() {
    return newInstance(greenlightApiUrlMapperProvider.get());
  }

  public static LearnApiUrlBuilder_Factory create(
      Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider) {
    return new LearnApiUrlBuilder_Factory(greenlightApiUrlMapperProvider);
  }

  public static LearnApiUrlBuilder newInstance(
      GreenlightApiUrlMapper greenlightApiUrlMapper) {
    return new LearnApiUrlBuilder(greenlightApiUrlMapper);
  }
}
