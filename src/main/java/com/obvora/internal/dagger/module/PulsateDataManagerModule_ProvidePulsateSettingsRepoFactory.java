/*
 * Supplies a PulsateSettingsRepo by passing the module a PulsateSettingsDao taken from
 * pulsateSettingsDaoProvider. Each get() asks that provider again and calls the static
 * providePulsateSettingsRepo, which does the real work; create() and the constructor only store
 * the module and the provider. Any caching belongs to the provider or the module, not to this
 * class.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.settings.PulsateSettingsDao;
import com.obvora.internal.data.room.settings.PulsateSettingsRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateSettingsRepo from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory implements Factory<PulsateSettingsRepo> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateSettingsDao> pulsateSettingsDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory(PulsateDataManagerModule module, Provider<PulsateSettingsDao> pulsateSettingsDaoProvider) {
    this.module = module;
    this.pulsateSettingsDaoProvider = pulsateSettingsDaoProvider;
  }

  @Override
  public PulsateSettingsRepo get() {
    return providePulsateSettingsRepo(module, pulsateSettingsDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory create(PulsateDataManagerModule module, Provider<PulsateSettingsDao> pulsateSettingsDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory(module, pulsateSettingsDaoProvider);
  }

  public static PulsateSettingsRepo providePulsateSettingsRepo(PulsateDataManagerModule instance, PulsateSettingsDao pulsateSettingsDao) {
    // A null from the module's providePulsateSettingsRepo stops here as a NullPointerException
    // instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateSettingsRepo(pulsateSettingsDao));
  }
}
