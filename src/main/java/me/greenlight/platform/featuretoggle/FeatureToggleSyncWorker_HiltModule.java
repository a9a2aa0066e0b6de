/*
 * Installs the FeatureToggleSyncWorker assisted factory in the singleton component, adding it to a
 * string-keyed map of worker factories.
 */
package me.greenlight.platform.featuretoggle;

import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import androidx.hilt.work.WorkerAssistedFactory;

@OriginatingElement(
    topLevelClass = FeatureToggleSyncWorker.class
)
@Module
@InstallIn({SingletonComponent.class})
public interface FeatureToggleSyncWorker_HiltModule {
  // The key equals the worker's fully qualified class name. Renaming or moving the class without
  // updating this string breaks lookups by that name.
  @Binds
  @IntoMap
  @StringKey("me.greenlight.platform.featuretoggle.FeatureToggleSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(FeatureToggleSyncWorker_AssistedFactory factory);
}
