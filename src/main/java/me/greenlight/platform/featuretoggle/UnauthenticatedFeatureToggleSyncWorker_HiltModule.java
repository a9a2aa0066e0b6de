/*
 * Installs the UnauthenticatedFeatureToggleSyncWorker assisted factory in the singleton component
 * as one entry of a string-keyed map of worker factories.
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
    topLevelClass = UnauthenticatedFeatureToggleSyncWorker.class
)
@Module
@InstallIn({SingletonComponent.class})
public interface UnauthenticatedFeatureToggleSyncWorker_HiltModule {
  // The key string equals the worker's fully qualified class name, so moving or renaming the class
  // without changing this key stops lookups by name from finding this factory.
  @Binds
  @IntoMap
  @StringKey("me.greenlight.platform.featuretoggle.UnauthenticatedFeatureToggleSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UnauthenticatedFeatureToggleSyncWorker_AssistedFactory factory);
}
