/*
 * Supplies the Application held by PulsateAppContextModule to whoever asks this factory, and fails
 * at once if the module gives back null.
 */
package com.obvora.internal.dagger.module;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds Application from its inputs on each get().
 */
public final class PulsateAppContextModule_ApplicationFactory implements Factory<Application> {
  private final PulsateAppContextModule module;

  public PulsateAppContextModule_ApplicationFactory(PulsateAppContextModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static PulsateAppContextModule_ApplicationFactory create(PulsateAppContextModule module) {
    return new PulsateAppContextModule_ApplicationFactory(module);
  }

  /**
   * This static path lets a caller that already holds the module get the Application without a
   * factory; a null module, or a null from instance.application(), ends here as a
   * NullPointerException.
   */
  public static Application application(PulsateAppContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
