/*
 * Supplies the LearnUserProfileRepository by delegating to
 * LearnModule.provideLearnUserProfileRepository. Every get call re-invokes the module, since
 * nothing is stored beyond the module reference.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.greenlight.learn.data.repository.LearnUserProfileRepository;

public final class LearnModule_ProvideLearnUserProfileRepositoryFactory implements Factory<LearnUserProfileRepository> {
  private final LearnModule module;

  public LearnModule_ProvideLearnUserProfileRepositoryFactory(LearnModule module) {
    this.module = module;
  }

  @Override
  public LearnUserProfileRepository get() {
    return provideLearnUserProfileRepository(module);
  }

  public static LearnModule_ProvideLearnUserProfileRepositoryFactory create(LearnModule module) {
    return new LearnModule_ProvideLearnUserProfileRepositoryFactory(module);
  }

  public static LearnUserProfileRepository provideLearnUserProfileRepository(
      LearnModule instance) {
    // checkNotNullFromProvides turns a null repository from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLearnUserProfileRepository());
  }
}
