/*
 * Supplies the InitializationStatusUpdatesDispatcher from InitializationModule. Each get call runs
 * provideInitializationUpdatesDispatcher again, because this class keeps no cached instance.
 * Whether callers share a dispatcher therefore depends on what the module method returns.
 */
package me.greenlight.partner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.greenlight.partner.startup.status.InitializationStatusUpdatesDispatcher;

public final class InitializationModule_ProvideInitializationUpdatesDispatcherFactory implements Factory<InitializationStatusUpdatesDispatcher> {
  private final InitializationModule module;

  public InitializationModule_ProvideInitializationUpdatesDispatcherFactory(
      InitializationModule module) {
    this.module = module;
  }

  @Override
  public InitializationStatusUpdatesDispatcher get() {
    return provideInitializationUpdatesDispatcher(module);
  }

  public static InitializationModule_ProvideInitializationUpdatesDispatcherFactory create(
      InitializationModule module) {
    return new InitializationModule_ProvideInitializationUpdatesDispatcherFactory(module);
  }

  public static InitializationStatusUpdatesDispatcher provideInitializationUpdatesDispatcher(
      InitializationModule instance) {
    // A null dispatcher from the module is rejected here with a NullPointerException rather than
    // handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializationUpdatesDispatcher());
  }
}
