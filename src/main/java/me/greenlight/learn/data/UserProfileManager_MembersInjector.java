/*
 * Fills the repository field of an already-built UserProfileManager. injectMembers takes one
 * repository from the provider on every call and passes it to the static setter, which assigns the
 * field directly.
 */
package me.greenlight.learn.data;

import javax.inject.Provider;

import me.greenlight.learn.data.repository.LearnUserProfileRepository;

import dagger.MembersInjector;

public final class UserProfileManager_MembersInjector implements MembersInjector<UserProfileManager> {
  private final Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider;

  public UserProfileManager_MembersInjector(
      Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider) {
    this.learnUserProfileRepositoryProvider = learnUserProfileRepositoryProvider;
  }

  public static MembersInjector<UserProfileManager> create(
      Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider) {
    return new UserProfileManager_MembersInjector(learnUserProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(UserProfileManager instance) {
    // A fresh get() runs on each injection, so whether two managers share one repository depends
    // on the provider's scope.
    injectLearnUserProfileRepository(instance, learnUserProfileRepositoryProvider.get());
  }

  public static void injectLearnUserProfileRepository(UserProfileManager instance,
      LearnUserProfileRepository learnUserProfileRepository) {
    instance.learnUserProfileRepository = learnUserProfileRepository;
  }
}
