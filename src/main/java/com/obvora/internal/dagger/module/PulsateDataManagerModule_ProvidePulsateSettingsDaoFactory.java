/*
 * Supplies a PulsateSettingsDao by handing the module the database that pulsateAppDatabaseProvider
 * returns. get() asks that provider again on every call and then goes through the static
 * providePulsateSettingsDao, so injected code and direct callers share one path. This class caches
 * nothing, so whether callers see one DAO or several is decided by the module and the provider.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.settings.PulsateSettingsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateSettingsDao from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory implements Factory<PulsateSettingsDao> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    this.module = module;
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
  }

  @Override
  public PulsateSettingsDao get() {
    return providePulsateSettingsDao(module, pulsateAppDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory create(PulsateDataManagerModule module, Provider<PulsateAppDatabase> pulsateAppDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory(module, pulsateAppDatabaseProvider);
  }

  public static PulsateSettingsDao providePulsateSettingsDao(PulsateDataManagerModule instance, PulsateAppDatabase pulsateAppDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateSettingsDao(pulsateAppDatabase));
  }
}
