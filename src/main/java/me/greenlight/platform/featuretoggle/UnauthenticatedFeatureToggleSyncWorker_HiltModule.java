package me.greenlight.platform.featuretoggle;

import androidx.work.ListenableWorker;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import androidx.hilt.work.WorkerAssistedFactory;

@OriginatingElement(
    topLevelClass = UnauthenticatedFeatureToggleSyncWorker.class
)
@InstallIn({SingletonComponent.class})
public interface UnauthenticatedFeatureToggleSyncWorker_HiltModule {
  // Installed in SingletonComponent, so this single binding exposes the unauthenticated assisted
  // factory application-wide.
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UnauthenticatedFeatureToggleSyncWorker_AssistedFactory factory);
}
