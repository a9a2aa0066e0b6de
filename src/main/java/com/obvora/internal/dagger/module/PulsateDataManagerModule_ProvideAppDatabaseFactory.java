/*
 * Obtains the PulsateAppDatabase from the module, given an Application taken from a provider.
 * Every DAO factory in this package takes a Provider<PulsateAppDatabase>, the type this factory
 * produces, so it can serve as their common root.
 */
package com.obvora.internal.dagger.module;

import android.app.Application;
import com.obvora.internal.data.room.PulsateAppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateAppDatabase from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvideAppDatabaseFactory implements Factory<PulsateAppDatabase> {
  private final PulsateDataManagerModule module;

  /**
   * Its type matches PulsateAppContextModule_ApplicationFactory, which can act as this source.
   */
  private final Provider<Application> applicationProvider;

  public PulsateDataManagerModule_ProvideAppDatabaseFactory(PulsateDataManagerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PulsateAppDatabase get() {
    // The Application is resolved before the module is entered, so a failure in that provider
    // surfaces first.
    return provideAppDatabase(module, applicationProvider.get());
  }

  public static PulsateDataManagerModule_ProvideAppDatabaseFactory create(PulsateDataManagerModule module, Provider<Application> applicationProvider) {
    return new PulsateDataManagerModule_ProvideAppDatabaseFactory(module, applicationProvider);
  }

  /**
   * A null database from the module becomes a NullPointerException here, so no DAO factory fed by
   * this path receives a null database.
   */
  public static PulsateAppDatabase provideAppDatabase(PulsateDataManagerModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(application));
  }
}
