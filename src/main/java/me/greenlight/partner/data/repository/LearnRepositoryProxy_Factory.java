/*
 * Builds LearnRepositoryProxy objects around a LearnUserProfileRepository from the learn data
 * layer. get() resolves the repository from the stored provider each time and hands it to
 * newInstance, which wraps it in a new LearnRepositoryProxy.
 */
package me.greenlight.partner.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.learn.data.repository.LearnUserProfileRepository;

public final class LearnRepositoryProxy_Factory implements Factory<LearnRepositoryProxy> {
  private final Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider;

  public LearnRepositoryProxy_Factory(
      Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider) {
    this.learnUserProfileRepositoryProvider = learnUserProfileRepositoryProvider;
  }

  @Override
  public LearnRepositoryProxy get() {
    // The proxy receives whatever repository the provider returns, shared or fresh depending on
    // its binding.
    return newInstance(learnUserProfileRepositoryProvider.get());
  }

  public static LearnRepositoryProxy_Factory create(
      Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider) {
    return new LearnRepositoryProxy_Factory(learnUserProfileRepositoryProvider);
  }

  /**
   * Static path that wraps a repository the caller already holds, with no provider lookup.
   */
  public static LearnRepositoryProxy newInstance(
      LearnUserProfileRepository learnUserProfileRepository) {
    return new LearnRepositoryProxy(learnUserProfileRepository);
  }
}
