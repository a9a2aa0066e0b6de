/*
 * Builds an SDKInitializer from the set of StartUpTask objects that Dagger supplies, resolving
 * that set on each get() call and passing it straight to the constructor.
 */
package me.greenlight.partner.startup;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import me.greenlight.partner.startup.tasks.StartUpTask;

public final class SDKInitializer_Factory implements Factory<SDKInitializer> {
  private final Provider<Set<StartUpTask>> startUpTasksProvider;

  public SDKInitializer_Factory(Provider<Set<StartUpTask>> startUpTasksProvider) {
    this.startUpTasksProvider = startUpTasksProvider;
  }

  @Override
  public SDKInitializer get() {
    // The set is taken whole: this factory neither orders nor filters the tasks, and an empty set
    // is passed on unchanged.
    return newInstance(startUpTasksProvider.get());
  }

  public static SDKInitializer_Factory create(Provider<Set<StartUpTask>> startUpTasksProvider) {
    return new SDKInitializer_Factory(startUpTasksProvider);
  }

  public static SDKInitializer newInstance(Set<StartUpTask> startUpTasks) {
    return new SDKInitializer(startUpTasks);
  }
}
