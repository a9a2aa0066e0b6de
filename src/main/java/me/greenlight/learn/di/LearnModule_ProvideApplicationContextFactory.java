/*
 * Supplies a Context from LearnModule's provideApplicationContext(). create() wraps a module in
 * this factory, and get() delegates to the static method, which throws if the module hands back
 * null.
 */
package me.greenlight.learn.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final LearnModule module;

  public LearnModule_ProvideApplicationContextFactory(LearnModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static LearnModule_ProvideApplicationContextFactory create(LearnModule module) {
    return new LearnModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(LearnModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
