/*
 * Produces MoveMoneySDKStartUpTask objects for Dagger from a GreenlightApiUrlMapper and a
 * Networking instance. get() resolves both providers, mapper first, and hands them to newInstance,
 * which calls the task constructor with the arguments in the same order.
 */
package me.greenlight.partner.startup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.greenlight.partner.data.api.GreenlightApiUrlMapper;
import me.greenlight.platform.foundation.Networking;

public final class MoveMoneySDKStartUpTask_Factory implements Factory<MoveMoneySDKStartUpTask> {
  private final Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider;

  private final Provider<Networking> networkingProvider;

  public MoveMoneySDKStartUpTask_Factory(
      Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider,
      Provider<Networking> networkingProvider) {
    this.greenlightApiUrlMapperProvider = greenlightApiUrlMapperProvider;
    this.networkingProvider = networkingProvider;
  }

  @Override
  public MoveMoneySDKStartUpTask get() {
    // Both providers are resolved on each get() call, so each task receives whatever the providers
    // return at that moment, shared or new depending on their scoping.
    return newInstance(greenlightApiUrlMapperProvider.get(), networkingProvider.get());
  }

  public static MoveMoneySDKStartUpTask_Factory create(
      Provider<GreenlightApiUrlMapper> greenlightApiUrlMapperProvider,
      Provider<Networking> networkingProvider) {
    return new MoveMoneySDKStartUpTask_Factory(greenlightApiUrlMapperProvider, networkingProvider);
  }

  public static MoveMoneySDKStartUpTask newInstance(
      GreenlightApiUrlMapper greenlightApiUrlMapper, Networking networking) {
    return new MoveMoneySDKStartUpTask(greenlightApiUrlMapper, networking);
  }
}
